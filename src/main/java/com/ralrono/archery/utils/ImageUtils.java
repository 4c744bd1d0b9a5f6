package com.ralrono.archery.utils;

import android.content.Context;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

/**
 * Images from the assets as textures, for ResourceManager's "protect.assets" path. The images are read as they
 * are stored.
 */
public class ImageUtils {

    /**
     * A texture the size of the image asset at assetPath, with that image on it.
     */
    public static Texture imageToTexture(final Context context, final String assetPath, final TextureManager textureManager) {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(context.getAssets(), assetPath);
        final BitmapTextureAtlas atlas = new BitmapTextureAtlas(textureManager, source.getTextureWidth(), source.getTextureHeight(), TextureOptions.BILINEAR);
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, assetPath, 0, 0);
        return atlas;
    }
}
