/* Stand-in for AndEngine's ITextureAtlasBuilder (AndEngine is served by no registry here): places images on an atlas. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<S, T> {

    void build(T pTextureAtlas, List<S> pSources) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {

        public TextureAtlasBuilderException(final String pMessage) {
            super(pMessage);
        }
    }
}
