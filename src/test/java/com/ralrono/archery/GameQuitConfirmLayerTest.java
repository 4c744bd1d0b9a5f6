package com.ralrono.archery;

import static com.ralrono.archery.GameDriver.idle;
import static com.ralrono.archery.GameDriver.pressBack;
import static com.ralrono.archery.GameDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralrono.archery.entities.Arrow;
import com.ralrono.archery.layers.GameQuitConfirmLayer;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.scenes.ArcheryShootingGame;
import com.ralrono.archery.scenes.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The back key in a game pauses it behind the quit-confirm layer: go on, back key, or quit. */
@RunWith(RobolectricTestRunner.class)
public class GameQuitConfirmLayerTest {

    @Test
    public void quitConfirmPausesTheGame() {
        GameDriver.launch();
        tap(400, 264);
        idle(1);
        final ArcheryShootingGame game = (ArcheryShootingGame) SceneManager.getCurrentScene();
        GameDriver.shootAt(game.getBow(), game.getTarget());
        idle(0.1f);
        final Arrow arrow = (Arrow) game.arrowLayer.getChildByIndex(0);
        assertTrue(arrow.isFlying());

        // Shown: the arrow in flight stops, and touches on the play field do nothing.
        pressBack();
        assertSame(GameQuitConfirmLayer.getInstance(), SceneManager.getCurrentLayer());
        final float x = arrow.getX();
        idle(0.2f);
        assertEquals(x, arrow.getX(), 0);

        // Play hides it and the arrow flies on.
        tap(300, 192);
        assertFalse(SceneManager.isLayerShown());
        idle(0.05f);
        assertNotEquals(x, arrow.getX(), 0);

        // The back key hides it too.
        pressBack();
        assertTrue(SceneManager.isLayerShown());
        pressBack();
        assertFalse(SceneManager.isLayerShown());
        assertSame(game, SceneManager.getCurrentScene());

        // Back on the layer returns to the main menu.
        pressBack();
        tap(500, 192);
        idle(0.2f);
        assertFalse(SceneManager.isLayerShown());
        assertSame(MainMenu.getInstance(), SceneManager.getCurrentScene());
    }
}
