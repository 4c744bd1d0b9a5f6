/* Stand-in for AndEngine's TextureManager (AndEngine is served by no registry here): the textures loaded now. */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {

    private final Set<Texture> mTexturesLoaded = new HashSet<Texture>();

    public boolean isTextureLoaded(final Texture pTexture) {
        return this.mTexturesLoaded.contains(pTexture);
    }

    void loadTexture(final Texture pTexture) {
        this.mTexturesLoaded.add(pTexture);
    }

    void unloadTexture(final Texture pTexture) {
        this.mTexturesLoaded.remove(pTexture);
    }
}
