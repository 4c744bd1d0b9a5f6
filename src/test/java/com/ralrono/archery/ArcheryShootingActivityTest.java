/*
 * One Robolectric test: it seeds the preferences, launches through GameDriver, and checks what the
 * launch read and built, that the engine runs queued work, and that back then leaves.
 */
package com.ralrono.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralrono.archery.enums.FontEnum;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.inputs.GrowButton;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SFXManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.managers.SharedPrefManager;
import com.ralrono.archery.scenes.MainMenu;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ArcheryShootingActivityTest {

    /** A fifth launch, with sound switched off earlier: the main menu, and back leaves. */
    @Test
    public void launchShowsTheMainMenuAndBackLeaves() {
        // Seeded before launch, so the launch reads these and not fresh defaults.
        SharedPrefManager.writeIntValue(RuntimeEnvironment.getApplication(), "app.open.times", 4);
        SharedPrefManager.writeBooleanValue(RuntimeEnvironment.getApplication(), "sounds.enabled", false);

        final ArcheryShootingActivity activity = GameDriver.launch();

        // 4 stored plus this launch gives 5.
        assertEquals(5, SharedPrefManager.getIntValue(activity, "app.open.times"));
        // The stored false reaches SFXManager during launch.
        assertFalse(SFXManager.isSoundEnabled());
        assertNotNull(ResourceManager.getTextureRegion(TextureTypeEnum.SPLASH, "coba"));
        assertNotNull(ResourceManager.getI18NFont(FontEnum.LARGE));

        final MainMenu menu = MainMenu.getInstance();
        assertSame(menu, SceneManager.getCurrentScene());
        assertSame(menu, activity.getEngine().getScene());
        // Five children: the background at index 0, the title at index 1, then the three buttons.
        assertEquals(5, menu.getChildCount());
        assertSame(ResourceManager.getTextureRegion(TextureTypeEnum.MENU, "menu_bg"), ((Sprite) menu.getChildByIndex(0)).getTextureRegion());
        assertSame(ResourceManager.getTextureRegion(TextureTypeEnum.MENU, "title"), ((Sprite) menu.getChildByIndex(1)).getTextureRegion());
        for (int i = 2; i < 5; i++) {
            assertTrue(menu.getChildByIndex(i) instanceof GrowButton);
        }
        // Only the three buttons take touches; the background and title do not.
        assertEquals(3, menu.getTouchAreas().size());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The banner exists but stays hidden on this screen.
        assertEquals(View.INVISIBLE, activity.admobBanner.getVisibility());

        // The engine ticks.
        final boolean[] ran = new boolean[1];
        activity.runOnUpdateThread(() -> ran[0] = true);
        // Moves the engine on by 0.1 seconds so the queued runnable gets its turn.
        GameDriver.idle(0.1f);
        assertTrue(ran[0]);

        // Back on the main menu must leave the activity finishing.
        GameDriver.pressBack();
        assertTrue(activity.isFinishing());
    }
}
