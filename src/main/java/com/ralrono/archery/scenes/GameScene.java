/*
 * Gives game scenes a black loading screen and a staged load. Subclasses queue LoadingRunnable
 * steps in onLoadLevel, and a handler on the engine runs the head step once per frame until the
 * queue is empty, then marks the scene loaded. Unloading runs only after that flag is set. It
 * clears the scene's children, modifiers, touch areas and handlers on the update thread and
 * releases the game resources.
 */
package com.ralrono.archery.scenes;

import android.util.Log;

import com.ralrono.archery.common.LoadingRunnable;
import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.enums.FontEnum;
import com.ralrono.archery.managers.ResourceManager;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public abstract class GameScene extends ManagedScene {

    private static final String LOG_TAG = GameScene.class.getName();

    ArrayList<LoadingRunnable> mLoadingSteps = new ArrayList<>();
    private Scene mLoadingScene;
    public Text mLoadingText;

    public GameScene(final float pMinLoadingScreenTime) {
        super(pMinLoadingScreenTime);

        // Sets action down on for all touch areas i.e. the action down must happen on the touch area for it's event to fire.
        this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public GameScene() {
        // A 0.25 s minimum makes hasLoadingScreen true, so SceneManager shows the loading screen
        // for every game scene built with this constructor.
        this(0.25f);
    }

    protected void addLoadingStep(LoadingRunnable step) {
        mLoadingSteps.add(step);
    }

    @Override
    public Scene onLoadingScreenLoadAndShown() {
        mLoadingScene = new Scene();
        mLoadingScene.setBackgroundEnabled(true);
        mLoadingScene.setBackground(new Background(0, 0, 0));

        mLoadingText = new Text(0, 0, ResourceManager.getI18NFont(FontEnum.LARGE), TextConstants.TXT_LOADING, ResourceManager.getVBOM());
        mLoadingText.setAnchorCenter(0, 1);
        // Anchored at its top-left corner; with an 800 by 480 camera it sits at (40, 456).
        mLoadingText.setPosition(ResourceManager.getInstance().cameraWidth * 0.05f, ResourceManager.getInstance().cameraHeight * 0.95f);
        mLoadingText.setHorizontalAlign(HorizontalAlign.LEFT);
        mLoadingText.setColor(Color.WHITE);
        mLoadingScene.attachChild(mLoadingText);

        return mLoadingScene;
    }

    @Override
    public void onLoadindScreenUnloadAndHidden() {
        // Disposal is posted to the update thread, so it runs between frames rather than during
        // the call.
        ResourceManager.getActivity().runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                mLoadingText.detachSelf();
                mLoadingText.dispose();
                mLoadingScene.dispose();
                mLoadingText = null;
                mLoadingScene = null;
            }
        });
    }

    @Override
    public void onLoadScene() {
        Log.i(LOG_TAG, "onLoadScene()");
        ResourceManager.loadGameResources();
        // The handler is registered before onLoadLevel queues its steps. It first runs on a later
        // frame, by which time the queue has been filled.
        ResourceManager.getEngine().registerUpdateHandler(mLoadingStepsHandler);
        onLoadLevel();
    }

    public abstract void onLoadLevel();

    @Override
    public void onShowScene() {
        Log.i(LOG_TAG, "onShowScene()");
    }

    @Override
    public void onHideScene() {
        Log.i(LOG_TAG, "onHideScene()");
        // Removes the HUD the level built, so the next scene starts without the score texts.
        ResourceManager.getCamera().setHUD(null);
    }

    @Override
    public void onUnloadScene() {
        Log.i(LOG_TAG, "onUnloadScene()");
        ResourceManager.getEngine().runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                detachChildren();
                clearEntityModifiers();
                clearTouchAreas();
                clearUpdateHandlers();
            }
        });

        // Resources are released immediately, while the entity cleanup above waits for the update
        // thread.
        ResourceManager.unloadGameResources();
    }

    @Override
    public void onUnloadManagedScene() {
        // Unloading happens only after loading has finished. A scene hidden while steps are still
        // queued is not unloaded, and its step handler stays registered.
        if (this.isLoaded) {
            this.isLoaded = false;
            this.onUnloadScene();
        }
    }

    // Runs one loading step per frame until all steps are done.
    public IUpdateHandler mLoadingStepsHandler = new IUpdateHandler() {

        @Override
        public void reset() {
        }

        @Override
        public void onUpdate(float pSecondsElapsed) {
            // With an empty queue nothing happens and isLoaded is left as it is. If no step was
            // ever queued, the handler stays registered and isLoaded stays false.
            if (!mLoadingSteps.isEmpty()) {
                // The step is removed only after it has run. With three queued steps, isLoaded
                // turns true on the third frame the handler runs.
                mLoadingSteps.get(0).run();
                mLoadingSteps.remove(0);
                // If you are finished
                if (mLoadingSteps.isEmpty()) {
                    isLoaded = true;
                    ResourceManager.getEngine().unregisterUpdateHandler(this);
                } else {
                    isLoaded = false;
                }
            }
        }
    };
}
