/* Stand-in for AndEngine's Texture (AndEngine is served by no registry here): a texture of a size, loaded into its manager or not; no OpenGL. */
package org.andengine.opengl.texture;

public class Texture {

    protected final TextureManager mTextureManager;
    protected final int mWidth;
    protected final int mHeight;

    public Texture(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        this.mTextureManager = pTextureManager;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public void load() {
        this.mTextureManager.loadTexture(this);
    }

    public void unload() {
        this.mTextureManager.unloadTexture(this);
    }
}
