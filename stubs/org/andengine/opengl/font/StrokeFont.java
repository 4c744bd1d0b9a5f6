/* Stand-in for AndEngine's StrokeFont (AndEngine is served by no registry here): a font with an outline. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;

public class StrokeFont extends Font {

    private final float mStrokeWidth;
    private final int mStrokeColor;

    public StrokeFont(final FontManager pFontManager, final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColor);
        this.mStrokeWidth = pStrokeWidth;
        this.mStrokeColor = pStrokeColor;
    }
}
