package com.ralrono.archery.entities;

import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.scenes.ArcheryShootingGame;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The bow. While the finger is down and moves behind it, the bow turns to aim from the finger through its
 * rotate anchor, and the pull grows with the finger's distance from the anchor; the release shoots the arrow
 * with a speed from the pull.
 */
public class Bow extends Sprite implements IOnSceneTouchListener {

    private static final float MAX_PULL = 100;
    private static final float MAX_SPEED = 30;
    /** How far the arrow is drawn back on the bow for each pixel of pull. */
    private static final float DRAW_BACK = 0.25f;

    private final ArcheryShootingGame game;
    private final Entity rotateAnchorPoint;
    private Arrow arrow;
    private float pull;

    public Bow(final float x, final float y, final ArcheryShootingGame game) {
        super(x, y, ResourceManager.getTextureRegion(TextureTypeEnum.GAME, ResourceManager.GAME_BOW), ResourceManager.getVBOM());
        this.game = game;
        this.rotateAnchorPoint = new Entity(x, y);
        game.attachChild(this);
    }

    public Entity getRotateAnchorPoint() {
        return rotateAnchorPoint;
    }

    /**
     * Puts a new arrow on the bow. With resetAim the bow turns back to level; without it, it keeps its last aim.
     */
    public void equipArrow(final boolean resetAim) {
        if (resetAim) {
            setRotation(0);
        }
        pull = 0;
        arrow = new Arrow(game, this);
        placeArrow();
        game.arrowLayer.attachChild(arrow);
    }

    @Override
    public boolean onSceneTouchEvent(final Scene scene, final TouchEvent touchEvent) {
        if (arrow == null) {
            return false;
        }
        if (touchEvent.isActionDown() || touchEvent.isActionMove()) {
            final float dx = rotateAnchorPoint.getX() - touchEvent.getX();
            final float dy = rotateAnchorPoint.getY() - touchEvent.getY();
            if (dx != 0 || dy != 0) {
                setRotation((float) -Math.toDegrees(Math.atan2(dy, dx)));
                pull = Math.min((float) Math.hypot(dx, dy), MAX_PULL);
                placeArrow();
            }
        } else if (touchEvent.isActionUp()) {
            final Arrow shotArrow = arrow;
            arrow = null;
            shotArrow.shoot(MAX_SPEED * pull / MAX_PULL);
            game.decreaseArrowsNumber();
        }
        return true;
    }

    /**
     * Called once the arrow in flight has stuck or left the field.
     */
    public void onArrowDone() {
        if (game.isGameCompleted()) {
            game.onGameCompleted();
        } else {
            equipArrow(false);
        }
    }

    private void placeArrow() {
        final double angle = Math.toRadians(-getRotation());
        arrow.setRotation(getRotation());
        arrow.setPosition(
                rotateAnchorPoint.getX() - (float) Math.cos(angle) * pull * DRAW_BACK,
                rotateAnchorPoint.getY() - (float) Math.sin(angle) * pull * DRAW_BACK);
    }
}
