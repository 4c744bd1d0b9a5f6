/*
 * Stand-in for AndEngine's Engine (AndEngine is served by no registry here). No OpenGL and no thread of its own:
 * once started it ticks on the main looper. A tick runs the runnables handed to runOnUpdateThread, the engine's
 * update handlers, the scene's update and the camera's HUD update. Touches on the render view become TouchEvents
 * in camera coordinates (y up) and go to the HUD first, then to the scene.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine {

    private static final long DEFAULT_FRAME_MILLIS = 1000 / 60;

    private final Camera mCamera;
    private Scene mScene;

    private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();

    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    /**
     * This stub always creates a SoundManager and getSoundManager always returns it, whereas
     * AndEngine creates one only when the EngineOptions asked for sound and otherwise throws
     * IllegalStateException from getSoundManager.
     */
    private final SoundManager mSoundManager = new SoundManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRunning;
    private long mLastTickMillis;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            Engine.this.onUpdate((now - Engine.this.mLastTickMillis) / 1000f);
            Engine.this.mLastTickMillis = now;
            if (Engine.this.mRunning) {
                Engine.this.mHandler.postDelayed(this, Engine.this.getFrameMillis());
            }
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
    }

    protected long getFrameMillis() {
        return DEFAULT_FRAME_MILLIS;
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mLastTickMillis = SystemClock.uptimeMillis();
            this.mHandler.postDelayed(this.mTick, this.getFrameMillis());
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mTick);
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public SoundManager getSoundManager() {
        return this.mSoundManager;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    /** The runnable runs at the start of the next tick, outside any scene update or physics step. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        this.mUpdateThreadRunnables.add(pRunnable);
    }

    protected void onUpdate(final float pSecondsElapsed) {
        final List<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
        this.mUpdateThreadRunnables.clear();
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        this.mUpdateHandlers.onUpdate(pSecondsElapsed);
        if (this.mScene != null) {
            this.mScene.onUpdate(pSecondsElapsed);
        }
        this.mCamera.onUpdate(pSecondsElapsed);
    }

    public boolean onTouch(final View pView, final MotionEvent pEvent) {
        final int action = pEvent.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return false;
        }
        final Camera camera = this.mCamera;
        final TouchEvent touchEvent = new TouchEvent(
                camera.getXMin() + pEvent.getX() / pView.getWidth() * camera.getWidth(),
                camera.getYMin() + (1 - pEvent.getY() / pView.getHeight()) * camera.getHeight(),
                action);
        if (camera.hasHUD() && camera.getHUD().onSceneTouchEvent(touchEvent)) {
            return true;
        }
        if (this.mScene != null) {
            this.mScene.onSceneTouchEvent(touchEvent);
        }
        // Here every accepted action reports the touch as consumed, even with no scene or when the
        // scene declines it, whereas AndEngine returns what the scene's touch handling returned.
        return true;
    }
}
