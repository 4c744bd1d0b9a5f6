/* Stand-in for AndEngine's ITextureRegion (AndEngine is served by no registry here). */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public interface ITextureRegion {

    float getWidth();

    float getHeight();

    Texture getTexture();
}
