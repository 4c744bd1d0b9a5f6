/* Stand-in for AndEngine's Font (AndEngine is served by no registry here): a typeface at a size and colour on its texture; no glyphs are drawn. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;

public class Font {

    protected final Texture mTexture;
    protected final Typeface mTypeface;
    protected final float mSize;
    protected final int mColor;

    public Font(final FontManager pFontManager, final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        this.mTexture = pTexture;
        this.mTypeface = pTypeface;
        this.mSize = pSize;
        this.mColor = pColor;
    }

    public void load() {
        this.mTexture.load();
    }

    public void unload() {
        this.mTexture.unload();
    }
}
