/* Stand-in for AndEngine's TextureRegion (AndEngine is served by no registry here): a rectangle of a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion implements ITextureRegion {

    protected final Texture mTexture;
    protected final float mTextureX;
    protected final float mTextureY;
    protected final float mWidth;
    protected final float mHeight;

    /**
     * Only stores the values given; AndEngine's constructor also computes the region's UV
     * coordinates, which this stub never does.
     */
    public TextureRegion(final Texture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
        this.mTexture = pTexture;
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }

    @Override
    public Texture getTexture() {
        return this.mTexture;
    }
}
