/*
 * Handles the button's own touches: a down grows it to 1.2 times its size, moves leave it as it
 * is, and any other action puts it back to its normal size. Only an up that lands inside its
 * bounds counts as a click.
 */
package com.ralrono.archery.inputs;

import com.ralrono.archery.managers.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A sprite button that grows while pressed and calls onClick when the touch is released on it.
 */
public abstract class GrowButton extends Sprite {

    private static final float PRESSED_SCALE = 1.2f;

    public GrowButton(final float x, final float y, final ITextureRegion textureRegion) {
        super(x, y, textureRegion, ResourceManager.getVBOM());
    }

    public abstract void onClick();

    @Override
    public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
        if (touchEvent.isActionDown()) {
            setScale(PRESSED_SCALE);
        } else if (!touchEvent.isActionMove()) {
            // This branch runs on an up and also on a cancel, so the button shrinks back whether
            // or not the touch ends in a click.
            setScale(1f);
            // A layer that binds touch areas on action down keeps sending this button the finger's
            // events after it slides off, so an up outside the bounds still arrives here and must
            // not click.
            if (touchEvent.isActionUp() && contains(touchEvent.getX(), touchEvent.getY())) {
                onClick();
            }
        }
        // Every event is consumed, so the scene looks for no other touch area under the finger.
        return true;
    }
}
