/*
 * Stand-in for AndEngine's ScaleAtModifier (AndEngine is served by no registry here): moves an entity's scale
 * from one value to another. The scale centre only matters for drawing, which the stand-in does not do.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleAtModifier extends EntityModifier {

    private final float mFromScale;
    private final float mToScale;

    public ScaleAtModifier(final float pDuration, final float pFromScale, final float pToScale, final float pScaleCenterX, final float pScaleCenterY) {
        super(pDuration);
        this.mFromScale = pFromScale;
        this.mToScale = pToScale;
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
        pItem.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pPercentageDone);
    }
}
