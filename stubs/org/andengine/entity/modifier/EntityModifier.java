/*
 * Stand-in for AndEngine's EntityModifier (AndEngine is served by no registry here): changes an entity over its
 * duration and tells its listeners when it starts and when it finishes. An entity drops it once finished.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

import java.util.ArrayList;
import java.util.List;

public abstract class EntityModifier implements IModifier<IEntity> {

    protected final float mDuration;
    protected float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;
    private final List<IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifierListener<IEntity>>();

    public EntityModifier(final float pDuration) {
        this.mDuration = pDuration;
    }

    public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
        this.mModifierListeners.add(pModifierListener);
    }

    public boolean isFinished() {
        return this.mFinished;
    }

    /** @return the seconds of pSecondsElapsed that this modifier used. */
    public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (this.mFinished) {
            return 0;
        }
        if (!this.mStarted) {
            this.mStarted = true;
            for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(this.mModifierListeners)) {
                listener.onModifierStarted(this, pItem);
            }
        }
        final float used = this.onManagedUpdate(pSecondsElapsed, pItem);
        if (this.isDone()) {
            this.mFinished = true;
            for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(this.mModifierListeners)) {
                listener.onModifierFinished(this, pItem);
            }
        }
        return used;
    }

    /** Advances the time and sets the value for the part of the duration that has passed. */
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        final float remaining = this.mDuration - this.mSecondsElapsed;
        final float used = Math.min(pSecondsElapsed, remaining);
        this.mSecondsElapsed = (used == remaining) ? this.mDuration : this.mSecondsElapsed + used;
        this.onSetValue(pItem, this.mDuration == 0 ? 1 : this.mSecondsElapsed / this.mDuration);
        return used;
    }

    protected boolean isDone() {
        return this.mSecondsElapsed >= this.mDuration;
    }

    protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
    }
}
