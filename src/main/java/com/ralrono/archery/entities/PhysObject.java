package com.ralrono.archery.entities;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.ralrono.archery.managers.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Base of the sprites that have a Box2D body. The body's user data is the PhysObject, so the world's contact
 * listener can hand each contact to the objects of its two bodies.
 */
public abstract class PhysObject extends Sprite {

    public static final ContactListener PHYS_OBJECT_CONTACT_LISTENER = new ContactListener() {
        @Override
        public void beginContact(final Contact contact) {
            final Object a = contact.getFixtureA().getBody().getUserData();
            final Object b = contact.getFixtureB().getBody().getUserData();
            if (a instanceof PhysObject && b instanceof PhysObject) {
                ((PhysObject) a).onBeginContact((PhysObject) b);
                ((PhysObject) b).onBeginContact((PhysObject) a);
            }
        }

        @Override
        public void endContact(final Contact contact) {
        }

        @Override
        public void preSolve(final Contact contact, final Manifold oldManifold) {
        }

        @Override
        public void postSolve(final Contact contact, final ContactImpulse impulse) {
        }
    };

    protected Body body;

    public PhysObject(final float x, final float y, final ITextureRegion textureRegion) {
        super(x, y, textureRegion, ResourceManager.getVBOM());
    }

    /**
     * Gives this object a box body of its size. Call it outside the world's step.
     */
    protected void createBody(final PhysicsWorld physicsWorld, final BodyType bodyType, final FixtureDef fixtureDef) {
        body = PhysicsFactory.createBoxBody(physicsWorld, this, bodyType, fixtureDef);
        body.setUserData(this);
    }

    /**
     * Called inside the world's step, so bodies must not be made or destroyed here.
     */
    public void onBeginContact(final PhysObject other) {
    }
}
