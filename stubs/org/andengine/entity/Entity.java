/*
 * Stand-in for AndEngine's Entity (AndEngine is served by no registry here), in its GLES2 "anchor center"
 * flavour: x and y are the entity's centre and y grows upward. Nothing is drawn. A tree of children with
 * position, size, scale, rotation, colour, alpha and visibility; update handlers and entity modifiers run on
 * each update unless updates are ignored. Handlers, children and modifiers may change while an update runs them.
 */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.util.adt.color.Color;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {

    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    protected float mScaleX = 1;
    protected float mScaleY = 1;
    protected float mRotation;
    protected float mAnchorCenterX = 0.5f;
    protected float mAnchorCenterY = 0.5f;
    /**
     * Alpha is kept apart from mColor here, so setColor leaves getAlpha unchanged; in AndEngine
     * the alpha is the alpha of the entity's Color.
     */
    protected float mAlpha = 1;
    protected Color mColor = Color.WHITE;
    protected boolean mVisible = true;
    protected boolean mIgnoreUpdate;
    protected boolean mDisposed;
    protected Entity mParent;

    private final List<Entity> mChildren = new ArrayList<Entity>();
    private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
    private final List<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        this(pX, pY, 0, 0);
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mX = pX;
        this.mY = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public float getScaleX() {
        return this.mScaleX;
    }

    public float getScaleY() {
        return this.mScaleY;
    }

    @Override
    public void setScale(final float pScale) {
        this.mScaleX = pScale;
        this.mScaleY = pScale;
    }

    public void setScaleX(final float pScaleX) {
        this.mScaleX = pScaleX;
    }

    public float getRotation() {
        return this.mRotation;
    }

    /** Degrees, clockwise. */
    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
        this.mAnchorCenterX = pAnchorCenterX;
        this.mAnchorCenterY = pAnchorCenterY;
    }

    public void setAnchorCenterX(final float pAnchorCenterX) {
        this.mAnchorCenterX = pAnchorCenterX;
    }

    public float getAlpha() {
        return this.mAlpha;
    }

    @Override
    public void setAlpha(final float pAlpha) {
        this.mAlpha = pAlpha;
    }

    public void setColor(final Color pColor) {
        // This stub keeps the passed Color object itself, whereas AndEngine copies its values into
        // the entity's own Color.
        this.mColor = pColor;
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
        this.mIgnoreUpdate = pIgnoreUpdate;
    }

    @Override
    public void dispose() {
        this.mDisposed = true;
    }

    // Children

    public Entity getParent() {
        return this.mParent;
    }

    public void attachChild(final Entity pEntity) {
        if (pEntity.mParent != null) {
            throw new IllegalStateException("The entity already has a parent.");
        }
        pEntity.mParent = this;
        this.mChildren.add(pEntity);
    }

    public boolean detachChild(final Entity pEntity) {
        if (this.mChildren.remove(pEntity)) {
            pEntity.mParent = null;
            return true;
        }
        return false;
    }

    public boolean detachSelf() {
        return this.mParent != null && this.mParent.detachChild(this);
    }

    public void detachChildren() {
        for (final Entity child : this.mChildren) {
            child.mParent = null;
        }
        this.mChildren.clear();
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public IEntity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    // Update handlers and modifiers

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        return this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        this.mUpdateHandlers.clear();
    }

    public void registerEntityModifier(final EntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        this.mEntityModifiers.clear();
    }

    public final void onUpdate(final float pSecondsElapsed) {
        if (!this.mIgnoreUpdate) {
            this.onManagedUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final EntityModifier modifier : new ArrayList<EntityModifier>(this.mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                this.mEntityModifiers.remove(modifier);
            }
        }
        this.mUpdateHandlers.onUpdate(pSecondsElapsed);
        for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
