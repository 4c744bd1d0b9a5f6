package com.ralrono.archery.entities;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.scenes.ArcheryShootingGame;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/**
 * The target on the right part of the field: its face ("target_left") has a static body that arrows stick in,
 * with its stand ("target_right") beside it. A hit scores more the nearer it lies to the centre.
 */
public class Target extends PhysObject {

    private static final int RINGS = 5;
    private static final int POINTS_PER_RING = 2;

    private static final float DEFAULT_X = 640;
    private static final float DEFAULT_Y = 240;
    private static final float MIN_X = 520;
    private static final float MAX_X = 740;
    private static final float MIN_Y = 100;
    private static final float MAX_Y = 380;

    private final Random random = new Random();

    public Target(final ArcheryShootingGame game) {
        super(DEFAULT_X, DEFAULT_Y, ResourceManager.getTextureRegion(TextureTypeEnum.GAME, ResourceManager.GAME_TARGET_LEFT));

        final Sprite stand = new Sprite(0, 0, ResourceManager.getTextureRegion(TextureTypeEnum.GAME, ResourceManager.GAME_TARGET_RIGHT), ResourceManager.getVBOM());
        // A child's position is relative to its parent's lower left corner.
        stand.setPosition(getWidth() + stand.getWidth() * 0.5f, getHeight() * 0.5f);
        attachChild(stand);

        createBody(game.physicsWorld, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0.5f));
        game.targetLayer.attachChild(this);
    }

    /**
     * Places the target at a random spot on the right part of the field, or at its middle when randomly is
     * false. Call it outside the world's step.
     */
    public void changePosition(final boolean randomly) {
        final float x = randomly ? MIN_X + random.nextFloat() * (MAX_X - MIN_X) : DEFAULT_X;
        final float y = randomly ? MIN_Y + random.nextFloat() * (MAX_Y - MIN_Y) : DEFAULT_Y;
        setPosition(x, y);
        body.setTransform(x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, y / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 0);
    }

    /**
     * The points of a hit at height hitY: 10 in the middle ring, 2 fewer for each ring farther out, and 2 on
     * the edge.
     */
    public int getPoints(final float hitY) {
        final float ringHeight = getHeight() * 0.5f / RINGS;
        final int ring = (int) (Math.abs(hitY - getY()) / ringHeight);
        return Math.max(RINGS - ring, 1) * POINTS_PER_RING;
    }

    /**
     * Leaves a stuck arrow ("arrow_sticked") that ends at the hit point, turned as the arrow was. It moves
     * with the target.
     */
    public void stickArrow(final float hitX, final float hitY, final float rotation) {
        final Sprite stuckArrow = new Sprite(0, 0, ResourceManager.getTextureRegion(TextureTypeEnum.GAME, ResourceManager.GAME_ARROW_STICKED), ResourceManager.getVBOM());
        final double angle = Math.toRadians(-rotation);
        final float halfLength = stuckArrow.getWidth() * 0.5f;
        stuckArrow.setPosition(
                hitX - (float) Math.cos(angle) * halfLength - (getX() - getWidth() * 0.5f),
                hitY - (float) Math.sin(angle) * halfLength - (getY() - getHeight() * 0.5f));
        stuckArrow.setRotation(rotation);
        attachChild(stuckArrow);
    }
}
