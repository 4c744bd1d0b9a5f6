package com.ralrono.archery;

import static com.ralrono.archery.GameDriver.idle;
import static com.ralrono.archery.GameDriver.tap;
import static com.ralrono.archery.GameDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.entities.Bow;
import com.ralrono.archery.entities.Target;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.scenes.ArcheryShootingGame;
import com.ralrono.archery.scenes.ScoreResult;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    @Test
    public void playAGame() {
        GameDriver.launch();
        tap(400, 264);
        idle(0.05f);
        final ArcheryShootingGame game = (ArcheryShootingGame) ResourceManager.getEngine().getScene();
        assertEquals(TextConstants.TXT_LOADING, game.mLoadingText.getText());
        idle(1);
        assertSame(game, SceneManager.getCurrentScene());
        HUD hud = ResourceManager.getCamera().getHUD();
        System.out.println(((Text) hud.getChildByIndex(0)).getText() + " / " + ((Text) hud.getChildByIndex(1)).getText());
        final Target target = game.getTarget();
        System.out.println("target " + target.getX() + "," + target.getY());
        shoot(game.getBow(), target.getX() - 12, target.getY());
        idle(2);
        System.out.println(((Text) hud.getChildByIndex(0)).getText() + " / " + ((Text) hud.getChildByIndex(1)).getText() + " stuck " + target.getChildCount());
    }

    /** Aims with full pull so that the arrow's tip passes through (x, y), and releases. */
    static void shoot(final Bow bow, final float x, final float y) {
        final float ax = bow.getRotateAnchorPoint().getX();
        final float ay = bow.getRotateAnchorPoint().getY();
        final float speed = 30 * 32;
        final float gravity = 29.41995f * 32;
        double low = -1, high = 1.2;
        for (int i = 0; i < 60; i++) {
            final double angle = (low + high) / 2;
            final double tipX = ax + Math.cos(angle) * (48 - 25);
            final double tipY = ay + Math.sin(angle) * (48 - 25);
            final double t = (x - tipX) / (speed * Math.cos(angle));
            final double yAtX = tipY + speed * Math.sin(angle) * t - gravity * t * t / 2;
            if (yAtX < y) {
                low = angle;
            } else {
                high = angle;
            }
        }
        final double angle = (low + high) / 2;
        final float tx = ax - (float) Math.cos(angle) * 100;
        final float ty = ay - (float) Math.sin(angle) * 100;
        touch(MotionEvent.ACTION_DOWN, tx, ty);
        touch(MotionEvent.ACTION_UP, tx, ty);
    }
}
