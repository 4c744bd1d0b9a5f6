package com.ralrono.archery;

import static com.ralrono.archery.GameDriver.idle;
import static com.ralrono.archery.GameDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.ralrono.archery.entities.Target;
import com.ralrono.archery.managers.GameManager;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.scenes.ArcheryShootingGame;
import com.ralrono.archery.scenes.ScoreResult;

import org.andengine.entity.primitive.Rectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points by distance from the target's centre, and the end of a game on its last arrow. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    @Test
    public void pointsByDistanceAndTheEndOfAGame() {
        GameDriver.launch();
        tap(400, 264);
        idle(1);
        final ArcheryShootingGame game = (ArcheryShootingGame) SceneManager.getCurrentScene();

        // Five rings of 16 pixels on a face 160 pixels high: 10 in the middle, 2 on the edge and beyond.
        final Target target = game.getTarget();
        target.changePosition(false);
        final float centre = target.getY();
        assertEquals(10, target.getPoints(centre));
        assertEquals(10, target.getPoints(centre + 15));
        assertEquals(8, target.getPoints(centre - 16));
        assertEquals(6, target.getPoints(centre + 40));
        assertEquals(2, target.getPoints(centre - 79));
        assertEquals(2, target.getPoints(centre + 200));

        // Every arrow falls short: the game goes on until the last one is done.
        final float anchorX = game.getBow().getRotateAnchorPoint().getX();
        final float anchorY = game.getBow().getRotateAnchorPoint().getY();
        for (int i = 1; i <= GameManager.ARROWS_PER_GAME; i++) {
            assertFalse(game.isGameCompleted());
            tap(anchorX - 20, anchorY);
            idle(0.05f);
            assertEquals(GameManager.ARROWS_PER_GAME - i, GameManager.getArrows());
            if (i < GameManager.ARROWS_PER_GAME) {
                idle(1);
            }
        }
        assertTrue(game.isGameCompleted());

        // No arrow is left to shoot; once the last one is done, the white flash plays.
        tap(anchorX - 20, anchorY);
        assertEquals(0, GameManager.getArrows());
        idle(1);
        assertSame(game, SceneManager.getCurrentScene());
        assertTrue(game.getChildByIndex(game.getChildCount() - 1) instanceof Rectangle);

        idle(0.5f);
        assertSame(ScoreResult.getInstance(), SceneManager.getCurrentScene());
        assertEquals(0, GameManager.getScore());
        assertSame(null, ResourceManager.getCamera().getHUD());
    }
}
