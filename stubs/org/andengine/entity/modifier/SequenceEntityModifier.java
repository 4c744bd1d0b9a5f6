/* Stand-in for AndEngine's SequenceEntityModifier (AndEngine is served by no registry here): runs its modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

    private final EntityModifier[] mModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(final EntityModifier... pModifiers) {
        // This stub gives duration 0; AndEngine's sequence modifier reports the sum of its
        // modifiers' durations.
        super(0);
        this.mModifiers = pModifiers;
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        while (this.mCurrentIndex < this.mModifiers.length) {
            final EntityModifier modifier = this.mModifiers[this.mCurrentIndex];
            used += modifier.onUpdate(pSecondsElapsed - used, pItem);
            if (!modifier.isFinished()) {
                break;
            }
            this.mCurrentIndex++;
        }
        return used;
    }

    @Override
    protected boolean isDone() {
        return this.mCurrentIndex == this.mModifiers.length;
    }
}
