/* Stand-in for AndEngine's TextureRegionFactory (AndEngine is served by no registry here): regions that cover a whole texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegionFactory {

    public static TextureRegion extractFromTexture(final Texture pTexture) {
        return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
    }

    public static TiledTextureRegion extractTiledFromTexture(final Texture pTexture, final int pTileColumns, final int pTileRows) {
        return new TiledTextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight(), pTileColumns, pTileRows);
    }
}
