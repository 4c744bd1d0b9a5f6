package com.ralrono.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.inputs.GrowButton;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.managers.SharedPrefManager;
import com.ralrono.archery.scenes.MainMenu;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArcheryShootingActivityTest {

    @Test
    public void launchShowsTheMainMenu() {
        final ArcheryShootingActivity activity = GameDriver.launch();
        final long ticked = 0;

        final MainMenu menu = MainMenu.getInstance();
        assertSame(menu, SceneManager.getCurrentScene());
        assertSame(menu, activity.getEngine().getScene());
        assertEquals(5, menu.getChildCount());
        assertSame(ResourceManager.getTextureRegion(TextureTypeEnum.MENU, "menu_bg"), ((Sprite) menu.getChildByIndex(0)).getTextureRegion());
        assertSame(ResourceManager.getTextureRegion(TextureTypeEnum.MENU, "title"), ((Sprite) menu.getChildByIndex(1)).getTextureRegion());
        for (int i = 2; i < 5; i++) {
            assertTrue(menu.getChildByIndex(i) instanceof GrowButton);
        }
        assertEquals(3, menu.getTouchAreas().size());
        assertEquals(1, SharedPrefManager.getIntValue(activity, "app.open.times"));
        System.out.println("view " + GameDriver.renderView().getWidth() + "x" + GameDriver.renderView().getHeight());
    }
}
