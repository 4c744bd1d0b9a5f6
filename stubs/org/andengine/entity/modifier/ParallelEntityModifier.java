/* Stand-in for AndEngine's ParallelEntityModifier (AndEngine is served by no registry here): runs its modifiers together. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {

    private final EntityModifier[] mModifiers;

    public ParallelEntityModifier(final EntityModifier... pModifiers) {
        // This stub gives duration 0; AndEngine's parallel modifier reports the longest child's
        // duration.
        super(0);
        this.mModifiers = pModifiers;
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        for (final EntityModifier modifier : this.mModifiers) {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
        }
        return used;
    }

    @Override
    protected boolean isDone() {
        for (final EntityModifier modifier : this.mModifiers) {
            if (!modifier.isFinished()) {
                return false;
            }
        }
        return true;
    }
}
