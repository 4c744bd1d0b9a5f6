/*
 * Stand-in for AndEngine's Scene (AndEngine is served by no registry here): an entity with a background, touch
 * areas, a scene touch listener and one child scene. A child scene with modal update stops the scene's own
 * updates; with modal touch it takes all touches. A touch goes to the child scene, then to the topmost touch
 * area that contains it, then to the listener. With binding on, the area or listener that took the down keeps
 * the gesture's later events.
 */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {

    private Background mBackground;
    private boolean mBackgroundEnabled = true;

    private Scene mChildScene;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;

    private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private IOnSceneTouchListener mOnSceneTouchListener;

    private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private boolean mTouchAreaBindingOnActionMoveEnabled;
    private ITouchArea mBoundTouchArea;
    private boolean mListenerBound;

    public Background getBackground() {
        return this.mBackground;
    }

    public void setBackground(final Background pBackground) {
        this.mBackground = pBackground;
    }

    public void setBackgroundEnabled(final boolean pEnabled) {
        this.mBackgroundEnabled = pEnabled;
    }

    // Child scene

    public Scene getChildScene() {
        return this.mChildScene;
    }

    public boolean hasChildScene() {
        return this.mChildScene != null;
    }

    public void setChildScene(final Scene pChildScene) {
        this.setChildScene(pChildScene, false, false, false);
    }

    /**
     * pModalDraw is ignored and the child scene gets no link back to this scene, whereas
     * AndEngine's Scene keeps the draw flag to stop drawing itself under the child and sets itself
     * as the child's parent scene.
     */
    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
        this.mChildScene = pChildScene;
        this.mChildSceneModalUpdate = pModalUpdate;
        this.mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() {
        this.mChildScene = null;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        final Scene childScene = this.mChildScene;
        if (childScene == null || !this.mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    // Touch

    public void registerTouchArea(final ITouchArea pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public void clearTouchAreas() {
        this.mTouchAreas.clear();
        this.mBoundTouchArea = null;
    }

    public List<ITouchArea> getTouchAreas() {
        return this.mTouchAreas;
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
        this.mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
        this.mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
        this.mTouchAreaBindingOnActionMoveEnabled = pEnabled;
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if (this.mChildScene != null) {
            if (this.mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            } else if (this.mChildSceneModalTouch) {
                return false;
            }
        }

        if (pSceneTouchEvent.isActionDown()) {
            this.mBoundTouchArea = null;
            this.mListenerBound = false;
        } else {
            final ITouchArea boundTouchArea = this.mBoundTouchArea;
            final boolean listenerBound = this.mListenerBound;
            if (!pSceneTouchEvent.isActionMove()) {
                this.mBoundTouchArea = null;
                this.mListenerBound = false;
            }
            if (boundTouchArea != null && (!pSceneTouchEvent.isActionMove() || this.mTouchAreaBindingOnActionMoveEnabled)) {
                return this.onAreaTouched(boundTouchArea, pSceneTouchEvent);
            }
            if (listenerBound) {
                return this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
            }
        }

        for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea touchArea = this.mTouchAreas.get(i);
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.onAreaTouched(touchArea, pSceneTouchEvent)) {
                if (pSceneTouchEvent.isActionDown() && this.mTouchAreaBindingOnActionDownEnabled) {
                    this.mBoundTouchArea = touchArea;
                }
                return true;
            }
        }

        if (this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent)) {
            this.mListenerBound = pSceneTouchEvent.isActionDown() && this.mOnSceneTouchListenerBindingOnActionDownEnabled;
            return true;
        }
        return false;
    }

    /**
     * Local coordinates here are only the offset from the entity's unscaled, unrotated lower-left
     * corner, and a touch area that is not an Entity fails the cast; AndEngine's Scene has the
     * touch area convert scene to local coordinates itself, with rotation and scale.
     */
    private boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
        final Entity entity = (Entity) pTouchArea;
        return pTouchArea.onAreaTouched(pSceneTouchEvent,
                pSceneTouchEvent.getX() - (entity.getX() - entity.getWidth() * 0.5f),
                pSceneTouchEvent.getY() - (entity.getY() - entity.getHeight() * 0.5f));
    }
}
