package com.ralrono.archery.entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SFXManager;
import com.ralrono.archery.scenes.ArcheryShootingGame;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/**
 * An arrow: on the bow until shot, then a dynamic body that flies under gravity, turned along its velocity.
 * It sticks in the target it hits, or is removed once it leaves the field; either way the bow then takes the
 * next arrow or the game ends.
 */
public class Arrow extends PhysObject {

    private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0, 0.5f);
    private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

    private final ArcheryShootingGame game;
    private final Bow bow;
    private PhysicsConnector physicsConnector;
    private boolean done;

    public Arrow(final ArcheryShootingGame game, final Bow bow) {
        super(bow.getX(), bow.getY(), ResourceManager.getTextureRegion(TextureTypeEnum.GAME, ResourceManager.GAME_ARROW));
        this.game = game;
        this.bow = bow;
    }

    /**
     * Makes the arrow a dynamic body at its place, flying along its rotation at speed metres a second.
     */
    public void shoot(final float speed) {
        createBody(game.physicsWorld, BodyType.DynamicBody, FIXTURE_DEF);
        body.setBullet(true);
        final float angle = body.getAngle();
        body.setLinearVelocity((float) Math.cos(angle) * speed, (float) Math.sin(angle) * speed);
        physicsConnector = new PhysicsConnector(this, body, true, true);
        game.physicsWorld.registerPhysicsConnector(physicsConnector);
        SFXManager.playBowShot();
    }

    public boolean isFlying() {
        return body != null && !done;
    }

    @Override
    protected void onManagedUpdate(final float secondsElapsed) {
        if (isFlying()) {
            if (getX() < 0 || getX() > ResourceManager.getCameraWidth() || getY() < 0) {
                remove();
                bow.onArrowDone();
            } else {
                final Vector2 velocity = body.getLinearVelocity();
                body.setTransform(body.getPosition(), (float) Math.atan2(velocity.y, velocity.x));
            }
        }
        super.onManagedUpdate(secondsElapsed);
    }

    @Override
    public void onBeginContact(final PhysObject other) {
        if (other instanceof Target && isFlying()) {
            done = true;
            final Target target = (Target) other;
            final float angle = body.getAngle();
            final float halfLength = getWidth() * 0.5f / RATIO;
            final float tipX = (body.getPosition().x + (float) Math.cos(angle) * halfLength) * RATIO;
            final float tipY = (body.getPosition().y + (float) Math.sin(angle) * halfLength) * RATIO;
            final float rotation = (float) -Math.toDegrees(angle);
            // The body is destroyed after the step, when the engine runs the update thread's queue.
            ResourceManager.getEngine().runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    remove();
                    target.stickArrow(tipX, tipY, rotation);
                    game.addScore(target.getPoints(tipY));
                    SFXManager.playArrowHit();
                    target.changePosition(true);
                    bow.onArrowDone();
                }
            });
        }
    }

    private void remove() {
        done = true;
        game.physicsWorld.unregisterPhysicsConnector(physicsConnector);
        game.physicsWorld.destroyBody(body);
        detachSelf();
    }
}
