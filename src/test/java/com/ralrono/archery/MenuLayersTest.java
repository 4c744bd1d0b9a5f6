/*
 * Shows the settings and exit-confirm layers directly through SceneManager over a launched main
 * menu. It taps their buttons at camera points (300, 192) and (500, 192). The sound switch toggles
 * SFXManager and the stored sounds.enabled preference together, using tile 0 for on and tile 1 for
 * off. The exit layer's left button and the back key hide it, and its right button finishes the
 * activity.
 */
package com.ralrono.archery;

import static com.ralrono.archery.GameDriver.idle;
import static com.ralrono.archery.GameDriver.pressBack;
import static com.ralrono.archery.GameDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralrono.archery.layers.GameExitConfirmLayer;
import com.ralrono.archery.layers.GameSettingsLayer;
import com.ralrono.archery.managers.SFXManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.managers.SharedPrefManager;
import com.ralrono.archery.scenes.MainMenu;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings layer's sound switch, and the exit-confirm layer, over the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuLayersTest {

    @Test
    public void settingsAndExitConfirm() {
        final ArcheryShootingActivity activity = GameDriver.launch();
        assertTrue(SFXManager.isSoundEnabled());

        SceneManager.showOptionsLayer(false);
        final GameSettingsLayer settings = GameSettingsLayer.getInstance();
        assertSame(settings, SceneManager.getCurrentLayer());
        final TiledSprite soundSwitch = (TiledSprite) settings.getChildByIndex(2);
        assertEquals(0, soundSwitch.getCurrentTileIndex());
        tap(300, 192);
        assertFalse(SFXManager.isSoundEnabled());
        // The default passed to getBooleanValue is the opposite of the expected value, so this
        // check fails if nothing was stored.
        assertFalse(SharedPrefManager.getBooleanValue(activity, "sounds.enabled", true));
        assertEquals(1, soundSwitch.getCurrentTileIndex());
        tap(300, 192);
        assertTrue(SFXManager.isSoundEnabled());
        assertTrue(SharedPrefManager.getBooleanValue(activity, "sounds.enabled", false));
        assertSame(MainMenu.getInstance(), SceneManager.getCurrentScene());
        // The right button at (500, 192) hides the settings layer and leaves the menu scene in
        // place.
        tap(500, 192);
        assertFalse(SceneManager.isLayerShown());

        // The exit layer: play and the back key hide it, back leaves the app.
        SceneManager.showGameExitConfirmLayer(false);
        assertSame(GameExitConfirmLayer.getInstance(), SceneManager.getCurrentLayer());
        tap(300, 192);
        assertFalse(SceneManager.isLayerShown());
        SceneManager.showGameExitConfirmLayer(false);
        // The back key hides the exit layer without finishing the activity.
        pressBack();
        assertFalse(SceneManager.isLayerShown());
        assertFalse(activity.isFinishing());
        SceneManager.showGameExitConfirmLayer(false);
        tap(500, 192);
        // The finish is checked only after 0.1 s of idling.
        idle(0.1f);
        assertTrue(activity.isFinishing());
    }
}
