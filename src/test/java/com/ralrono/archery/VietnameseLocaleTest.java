/*
 * Runs with the vi resource qualifier. It checks that the menu's first five children and the exit
 * layer's children 2 and 3 use the listed _vi regions, with menu_bg shared. It also checks that
 * getI18NFont returns ResourceManager's private Vietnamese font field for each size.
 */
package com.ralrono.archery;

import static org.junit.Assert.assertSame;

import com.ralrono.archery.enums.FontEnum;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.layers.GameExitConfirmLayer;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.scenes.MainMenu;

import java.lang.reflect.Field;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** With a Vietnamese locale the menus and layers use the _vi art and the Vietnamese fonts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "vi")
public class VietnameseLocaleTest {

    @Test
    public void menusAndFontsAreVietnamese() throws Exception {
        GameDriver.launch();
        final MainMenu menu = MainMenu.getInstance();
        final String[] names = {"menu_bg", "title_vi", "btn_play_vi", "btn_instruction_vi", "btn_moregames_vi"};
        for (int i = 0; i < names.length; i++) {
            // The name is the assertion message, so a failure says which sprite differs.
            assertSame(names[i], ResourceManager.getTextureRegion(TextureTypeEnum.MENU, names[i]), ((Sprite) menu.getChildByIndex(i)).getTextureRegion());
        }
        SceneManager.showGameExitConfirmLayer(false);
        final String[] buttons = {"btn_play_vi", "btn_back_vi"};
        for (int i = 0; i < buttons.length; i++) {
            // The exit layer's buttons start at child 2, hence index i + 2.
            assertSame(buttons[i], ResourceManager.getTextureRegion(TextureTypeEnum.MENU, buttons[i]), ((Sprite) GameExitConfirmLayer.getInstance().getChildByIndex(i + 2)).getTextureRegion());
        }
        assertSame(font("fontLargeVi"), ResourceManager.getI18NFont(FontEnum.LARGE));
        assertSame(font("fontNormalVi"), ResourceManager.getI18NFont(FontEnum.NORMAL));
        assertSame(font("fontSmallVi"), ResourceManager.getI18NFont(FontEnum.SMALL));
    }

    /**
     * Reads a private field of the ResourceManager instance by reflection; a renamed field throws
     * NoSuchFieldException and fails the test.
     */
    private static Object font(final String field) throws Exception {
        final Field f = ResourceManager.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(ResourceManager.getInstance());
    }
}
