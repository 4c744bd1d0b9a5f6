/*
 * Checks how ResourceManager keeps menu textures after launch. A name with the ss_2_1 prefix comes
 * back as a tiled region of two tiles, width 200, while a plain name is a single region and has no
 * tiled form. Unloading the menu type empties menuTextures and unloads the texture in the engine's
 * TextureManager. Loading it again makes new, loaded regions under the same names.
 */
package com.ralrono.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.managers.ResourceManager;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sprite sheets load as tiled regions; an unloaded type empties and loads again. */
@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

    @Test
    public void spriteSheetsAndReloading() {
        GameDriver.launch();
        final TextureManager textureManager = ResourceManager.getEngine().getTextureManager();

        final ITiledTextureRegion sheet = ResourceManager.getTiledTextureRegion(TextureTypeEnum.MENU, "ss_2_1_btn_sound");
        assertEquals(2, sheet.getTileCount());
        assertEquals(200, sheet.getWidth(), 0);
        final ITextureRegion plain = ResourceManager.getTextureRegion(TextureTypeEnum.MENU, "btn_play");
        assertEquals(200, plain.getWidth(), 0);
        assertEquals(64, plain.getHeight(), 0);
        // Asking for a plain region in tiled form gives null.
        assertNull(ResourceManager.getTiledTextureRegion(TextureTypeEnum.MENU, "btn_play"));
        assertTrue(textureManager.isTextureLoaded(plain.getTexture()));

        ResourceManager.unloadMenuResources();
        assertTrue(ResourceManager.getInstance().menuTextures.isEmpty());
        assertNull(ResourceManager.getTextureRegion(TextureTypeEnum.MENU, "btn_play"));
        // The old region object is still held here, but its texture is no longer loaded.
        assertFalse(textureManager.isTextureLoaded(plain.getTexture()));

        ResourceManager.loadMenuResources();
        final ITextureRegion reloaded = ResourceManager.getTextureRegion(TextureTypeEnum.MENU, "btn_play");
        assertNotNull(reloaded);
        // Reloading makes a different region object, so references kept from before the unload are
        // stale.
        assertNotSame(plain, reloaded);
        assertTrue(textureManager.isTextureLoaded(reloaded.getTexture()));
        assertEquals(2, ResourceManager.getTiledTextureRegion(TextureTypeEnum.MENU, "ss_2_1_btn_sound").getTileCount());
    }
}
