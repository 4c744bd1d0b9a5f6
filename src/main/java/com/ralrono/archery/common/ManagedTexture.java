package com.ralrono.archery.common;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * A loaded texture region and the name it is looked up by.
 */
public class ManagedTexture {

    private final String name;
    private final ITextureRegion textureRegion;

    public ManagedTexture(final String name, final ITextureRegion textureRegion) {
        this.name = name;
        this.textureRegion = textureRegion;
    }

    public String getName() {
        return name;
    }

    public ITextureRegion getTextureRegion() {
        return textureRegion;
    }

    /**
     * Null when the texture was loaded as a plain region.
     */
    public ITiledTextureRegion getTiledTextureRegion() {
        return textureRegion instanceof ITiledTextureRegion ? (ITiledTextureRegion) textureRegion : null;
    }

    /**
     * Unloads the texture that the region lies on.
     */
    public void removeFromMemory() {
        textureRegion.getTexture().unload();
    }
}
