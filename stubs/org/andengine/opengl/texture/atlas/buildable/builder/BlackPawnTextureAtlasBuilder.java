/*
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (AndEngine is served by no registry here). It checks
 * that each image fits the atlas with its spacing and padding; it does not pack several images together, which
 * this project never asks of it.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

import java.util.List;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {

    private final int mBorderSpacing;
    private final int mSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
        this.mBorderSpacing = pTextureAtlasBorderSpacing;
        this.mSourcePadding = pTextureAtlasSourcePadding;
    }

    @Override
    public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
        final int extra = 2 * (this.mBorderSpacing + this.mSourcePadding);
        for (final S source : pSources) {
            if (source.getTextureWidth() + extra > pTextureAtlas.getWidth() || source.getTextureHeight() + extra > pTextureAtlas.getHeight()) {
                throw new TextureAtlasBuilderException("Could not build: an image does not fit the atlas.");
            }
        }
    }
}
