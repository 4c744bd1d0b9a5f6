/* Stand-in for AndEngine's Sprite (AndEngine is served by no registry here): an entity the size of its texture region, and a touch area. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {

    protected final ITextureRegion mTextureRegion;

    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
        this.mTextureRegion = pTextureRegion;
    }

    public ITextureRegion getTextureRegion() {
        return this.mTextureRegion;
    }

    /** The scaled, unrotated bounds around the sprite's centre, in its parent's coordinates. */
    @Override
    public boolean contains(final float pX, final float pY) {
        return Math.abs(pX - this.mX) <= this.mWidth * Math.abs(this.mScaleX) * 0.5f
                && Math.abs(pY - this.mY) <= this.mHeight * Math.abs(this.mScaleY) * 0.5f;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
