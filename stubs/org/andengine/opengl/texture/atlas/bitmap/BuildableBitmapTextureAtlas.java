/* Stand-in for AndEngine's BuildableBitmapTextureAtlas (AndEngine is served by no registry here): an atlas whose images a builder places. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

import java.util.ArrayList;
import java.util.List;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

    private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) {
        this.mSources.add(pSource);
    }

    public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws TextureAtlasBuilderException {
        // AndEngine empties its list of images to place once built, but this stub keeps them, so a
        // later build checks them again.
        pBuilder.build(this, this.mSources);
        return this;
    }
}
