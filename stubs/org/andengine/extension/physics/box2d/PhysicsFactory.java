/* Stand-in for AndEngine's Box2D extension PhysicsFactory (served by no registry here): Box2D bodies in the shape of entities, at 32 pixels a metre. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsFactory {

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    /** A box of the entity's scaled size, centred and turned as the entity is. */
    public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final Entity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
        final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(pEntity.getX() / ratio, pEntity.getY() / ratio);
        bodyDef.angle = (float) Math.toRadians(-pEntity.getRotation());
        final Body body = pPhysicsWorld.createBody(bodyDef);

        final PolygonShape box = new PolygonShape();
        box.setAsBox(pEntity.getWidth() * Math.abs(pEntity.getScaleX()) * 0.5f / ratio, pEntity.getHeight() * Math.abs(pEntity.getScaleY()) * 0.5f / ratio);
        pFixtureDef.shape = box;
        body.createFixture(pFixtureDef);
        box.dispose();
        return body;
    }
}
