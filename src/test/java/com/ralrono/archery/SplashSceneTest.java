/*
 * Shows the splash scene again after launch and follows its logo by idling the main looper. The
 * logo is child 0 with the coba texture. It starts almost transparent, is fully shown at scale 1
 * after one second, and after another 2.5 s has faded to alpha 0 while the main menu is current.
 */
package com.ralrono.archery;

import static com.ralrono.archery.GameDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.scenes.MainMenu;
import com.ralrono.archery.scenes.SplashScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash plays the logo animation, then the main menu shows. */
@RunWith(RobolectricTestRunner.class)
public class SplashSceneTest {

    @Test
    public void splashPlaysItsLogoThenShowsTheMenu() {
        GameDriver.launch();
        SceneManager.showSplashScreen();
        final SplashScene splash = (SplashScene) SceneManager.getCurrentScene();
        final Sprite logo = (Sprite) splash.getChildByIndex(0);
        assertSame(ResourceManager.getTextureRegion(TextureTypeEnum.SPLASH, "coba"), logo.getTextureRegion());
        assertTrue(logo.getAlpha() < 0.01f);

        // Scaled in and faded in, then held.
        idle(1);
        assertSame(splash, SceneManager.getCurrentScene());
        assertEquals(1, logo.getAlpha(), 0.001f);
        assertEquals(1, logo.getScaleX(), 0.001f);

        // Faded out, then the main menu.
        idle(2.5f);
        assertSame(MainMenu.getInstance(), SceneManager.getCurrentScene());
        assertEquals(0, logo.getAlpha(), 0.001f);
    }
}
