/* Stand-in for AndEngine's ITiledTextureRegion (AndEngine is served by no registry here): a region split into equal tiles. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

    int getTileCount();
}
