/* Stand-in for AndEngine's Background (AndEngine is served by no registry here): a plain colour behind a scene. */
package org.andengine.entity.scene.background;

public class Background {

    protected float mRed;
    protected float mGreen;
    protected float mBlue;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }
}
