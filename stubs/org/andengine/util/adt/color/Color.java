/* Stand-in for AndEngine's Color (AndEngine is served by no registry here): an RGB colour from 0 to 1. */
package org.andengine.util.adt.color;

public class Color {

    public static final Color WHITE = new Color(1, 1, 1);

    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    public Color(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }
}
