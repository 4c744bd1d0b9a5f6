/* Stand-in for AndEngine's TiledSprite (AndEngine is served by no registry here): a sprite that shows one tile of a tiled region. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {

    private int mCurrentTileIndex;

    public TiledSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public int getCurrentTileIndex() {
        return this.mCurrentTileIndex;
    }

    public void setCurrentTileIndex(final int pCurrentTileIndex) {
        if (pCurrentTileIndex < 0 || pCurrentTileIndex >= ((ITiledTextureRegion) this.mTextureRegion).getTileCount()) {
            throw new IndexOutOfBoundsException("No tile " + pCurrentTileIndex);
        }
        this.mCurrentTileIndex = pCurrentTileIndex;
    }
}
