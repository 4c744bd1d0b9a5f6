/*
 * Stand-in for AndEngine's Text (AndEngine is served by no registry here): a string in a font. Its capacity is
 * the length of its first string; setText with a longer one throws, as AndEngine's fixed vertex buffer does.
 */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity {

    private final Font mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;
    private HorizontalAlign mHorizontalAlign;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        this.mFont = pFont;
        this.mCharactersMaximum = pText.length();
        this.mText = pText;
    }

    public CharSequence getText() {
        return this.mText;
    }

    public void setText(final CharSequence pText) {
        if (pText.length() > this.mCharactersMaximum) {
            throw new IllegalArgumentException("Text '" + pText + "' is longer than the " + this.mCharactersMaximum + " characters of this Text.");
        }
        this.mText = pText;
    }

    public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
        this.mHorizontalAlign = pHorizontalAlign;
    }
}
