/* Stand-in for AndEngine's AssetBitmapTextureAtlasSource (AndEngine is served by no registry here): an image asset and its size. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

    private final int mWidth;
    private final int mHeight;

    private AssetBitmapTextureAtlasSource(final int pWidth, final int pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    /** Reads the image's size. An asset that is not there or is no image fails here. */
    public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading image asset: " + pAssetPath, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Not an image asset: " + pAssetPath);
        }
        return new AssetBitmapTextureAtlasSource(options.outWidth, options.outHeight);
    }

    @Override
    public int getTextureWidth() {
        return this.mWidth;
    }

    @Override
    public int getTextureHeight() {
        return this.mHeight;
    }
}
