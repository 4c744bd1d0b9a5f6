/* Stand-in for AndEngine's TiledTextureRegion (AndEngine is served by no registry here): a region split into columns and rows; its size is one tile's. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

    private final int mTileColumns;
    private final int mTileRows;

    public TiledTextureRegion(final Texture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
        super(pTexture, pTextureX, pTextureY, pWidth / pTileColumns, pHeight / pTileRows);
        this.mTileColumns = pTileColumns;
        this.mTileRows = pTileRows;
    }

    @Override
    public int getTileCount() {
        return this.mTileColumns * this.mTileRows;
    }
}
