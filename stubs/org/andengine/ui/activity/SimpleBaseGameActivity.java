/*
 * Stand-in for AndEngine's SimpleBaseGameActivity (AndEngine is served by no registry here). onCreate builds the
 * engine from onCreateEngineOptions and onCreateEngine, then calls onSetContentView. The first onResume runs
 * onCreateResources and onCreateScene and sets that scene on the engine; each onResume starts the engine and
 * each onPause stops it.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleBaseGameActivity extends Activity implements IRendererListener {

    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreated;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract Engine onCreateEngine(EngineOptions pEngineOptions);

    protected abstract void onSetContentView();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
        this.onSetContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.mGameCreated) {
            this.mGameCreated = true;
            this.onCreateResources();
            this.mEngine.setScene(this.onCreateScene());
        }
        this.mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mEngine.stop();
    }

    public Engine getEngine() {
        return this.mEngine;
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        this.mEngine.runOnUpdateThread(pRunnable);
    }

    protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }
}
