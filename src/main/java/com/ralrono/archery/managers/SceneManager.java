/*
 * Switches the game between managed scenes and shows or hides one overlay layer at a time on the
 * camera HUD. All of this goes through a single shared instance, and its public static helpers
 * choose the scene or layer. A scene with a loading screen gets that screen attached first as a
 * modal child. A per-frame handler then loads the scene on its second frame and removes the
 * loading screen once the scene's minimum loading time has passed. Scenes without a loading screen
 * are loaded and shown at once. The interstitial variants hide the outgoing scene first and defer
 * the switch into a callback handed to the activity's ad call.
 */
package com.ralrono.archery.managers;

import android.view.View;

import com.ralrono.archery.layers.AbstractLayer;
import com.ralrono.archery.layers.AbstractManagedLayer;
import com.ralrono.archery.layers.GameExitConfirmLayer;
import com.ralrono.archery.layers.GameQuitConfirmLayer;
import com.ralrono.archery.layers.GameSettingsLayer;
import com.ralrono.archery.scenes.ArcheryShootingGame;
import com.ralrono.archery.scenes.BaseScene;
import com.ralrono.archery.scenes.Instruction;
import com.ralrono.archery.scenes.MainMenu;
import com.ralrono.archery.scenes.ManagedScene;
import com.ralrono.archery.scenes.ScoreResult;
import com.ralrono.archery.scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

public class SceneManager {

    /**
     * Created when the class is first used. Because mEngine below is read during that
     * construction, ResourceManager must already hold the engine by then.
     */
    private static final SceneManager INSTANCE = new SceneManager();
    /**
     * Set by showLayer and cleared by hideLayer, so it is null while no layer is shown.
     */
    public AbstractManagedLayer currentLayer;
    /**
     * The scene last fully shown. During a loading screen it still points to the outgoing scene
     * until the handler swaps in mNextScene.
     */
    public ManagedScene currentScene;
    public boolean isGonnaShowAd;
    private ManagedScene mNextScene;
    /**
     * An empty scene with no background, set as the current scene's child while a modal layer is
     * up. Under the same flags as the layer, it stops the scene's own update, draw or touch. It is
     * created once and then reused.
     */
    private Scene mPlaceholderModalScene;
    private Engine mEngine = ResourceManager.getEngine();
    /**
     * Records whether the camera already had a HUD before showLayer, so hideLayer removes only a
     * HUD that showLayer itself created.
     */
    private boolean mCameraHadHud = false;
    public boolean isLayerShown = false;

    /**
     * Frame counter for the loading handler. A value of -1 means not started: the first frame
     * brings it to 0 and the second to 1, which is the frame that loads the scene.
     */
    private int mNumFramesPassed = -1;

    /**
     * Prevents mLoadingScreenHandler from being registered twice. It is true from registration
     * until the handler unregisters itself.
     */
    private boolean mLoadingScreenHandlerRegistered = false;

    private IUpdateHandler mLoadingScreenHandler = new IUpdateHandler() {

        @Override
        public void onUpdate(float pSecondsElapsed) {
            mNumFramesPassed++;

            // Time accumulates from the very first frame, so the frame spent loading also counts
            // toward the minimum.
            mNextScene.elapsedLoadingScreenTime += pSecondsElapsed;

            // On the second frame the next scene is loaded while the loading
            // screen is shown.
            if (mNumFramesPassed == 1) {
                mNextScene.onLoadManagedScene(); // load the new scene
            }

            // Afterwards, once the minimum loading screen time has elapsed,
            // the loading screen is removed and the next scene is shown.
            if (mNumFramesPassed > 1) {

                // Only elapsed time is tested here. Example: with a 0.25 s minimum at a steady 60
                // fps, each frame adds about 0.0167 s and the swap happens around the fifteenth
                // frame. If the load itself took 0.4 s, the next frame's delta alone passes the
                // minimum and the swap happens on the third frame.
                if (mNextScene.elapsedLoadingScreenTime >= mNextScene.minLoadingScreenTime) {
                    mNextScene.clearChildScene();
                    mNextScene.onLoadindScreenUnloadAndHidden(); // remove the loading screen
                    mNextScene.onShowManagedScene(); // show the new scene
                    currentScene = mNextScene;

                    // Resetting the scene's timer and the counter lets the same handler and scene
                    // be reused for a later switch.
                    mNextScene.elapsedLoadingScreenTime = 0;
                    // reset the parameters
                    mNumFramesPassed = -1;

                    mEngine.unregisterUpdateHandler(this);
                    mLoadingScreenHandlerRegistered = false;
                }
            }
		}

		@Override
		public void reset() {
		}
	};

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unless a loading handler is already running, it first hides and unloads the outgoing scene.
     * It then hands the actual switch to a Runnable passed to showAdmobInterstitialAd together
     * with playSound. Until that Runnable runs, the engine still holds the previous, already
     * unloaded scene.
     */
    private void showSceneAfterInterstitalAd(final ManagedScene scene, boolean playSound) {
        // Resets the camera to the origin at full camera size, so the new scene never inherits a
        // position or size left by the previous one.
        mEngine.getCamera().set(0, 0, ResourceManager.getInstance().cameraWidth, ResourceManager.getInstance().cameraHeight);

        // If the next scene is gonna show a loading screen, then our first
        // priority is to load that screen.
        if (scene.hasLoadingScreen) {
            // The loading scene is attached with modal draw, update and touch, so the new scene
            // stays hidden and frozen beneath it until the handler clears it.
            scene.setChildScene(scene.onLoadingScreenLoadAndShown(), true, true, true);

            if (mLoadingScreenHandlerRegistered) // If we already have a loading
            // screen timer handler running
            {
                // reset the parameters
                mNumFramesPassed = -1;

                // close the previous scene
                mNextScene.clearChildScene();
                // With the counter back at -1, the already running handler restarts its two-frame
                // count for whichever scene mNextScene now holds.
                mNextScene.onLoadindScreenUnloadAndHidden();

                // The running handler loads this scene on its second frame.
                mNextScene = scene;
                mEngine.setScene(scene);
            } else {
                // close the previous scene
                if (currentScene != null) {
                    currentScene.onHideManagedScene();
                    currentScene.onUnloadManagedScene();
                }
                ResourceManager.getActivity().setBannerAdVisibility(View.INVISIBLE);
                ResourceManager.getActivity().showAdmobInterstitialAd(new Runnable() {

                    @Override
                    public void run() {
                        // Register the loading screen timer
                        mEngine.registerUpdateHandler(mLoadingScreenHandler);
                        // The flag is set inside the callback, so a second switch requested before
                        // the callback runs still takes the not-registered branch.
                        mLoadingScreenHandlerRegistered = true;

                        mNextScene = scene;

                        mEngine.setScene(scene);
                    }
                }, playSound);
            }
        } else { // NO loading screen
            // close the previous scene
            if (currentScene != null) {
                currentScene.onHideManagedScene();
                currentScene.onUnloadManagedScene();
            }

            ResourceManager.getActivity().showAdmobInterstitialAd(new Runnable() {

                @Override
                public void run() {
                    mNextScene = scene;
                    mEngine.setScene(mNextScene);
                    mNextScene.onLoadManagedScene();
                    mNextScene.onShowManagedScene();
                    currentScene = mNextScene;
                }
            }, playSound);

        }
    }

    /**
     * Switches scenes immediately. With a loading screen it registers the frame handler, or
     * restarts it if it is already running, and sets the new scene beneath its loading child.
     * Without one, it sets the new scene, unloads the old one, and loads and shows the new one
     * within this call.
     */
    private void showScene(final ManagedScene scene) {
        mEngine.getCamera().set(0, 0, ResourceManager.getInstance().cameraWidth, ResourceManager.getInstance().cameraHeight);

        // If the next scene is gonna show a loading screen, then our first priority is to load that screen.
        if (scene.hasLoadingScreen) {
            scene.setChildScene(scene.onLoadingScreenLoadAndShown(), true, true, true);

            if (mLoadingScreenHandlerRegistered) { // If we already have a loading screen timer handler running
                // reset the parameters
                mNumFramesPassed = -1;

                // close the previous scene
                mNextScene.clearChildScene();
                mNextScene.onLoadindScreenUnloadAndHidden();
            } else {
                // close the previous scene
                if (currentScene != null) {
                    currentScene.onHideManagedScene();
                    currentScene.onUnloadManagedScene();
                }
                mEngine.registerUpdateHandler(mLoadingScreenHandler); /* registerUpdateHandler only ONCE. */
                mLoadingScreenHandlerRegistered = true;
                ResourceManager.getActivity().setBannerAdVisibility(View.INVISIBLE);
            }

            // Shared by both branches: the handler always loads whatever mNextScene holds when its
            // counter reaches 1.
            mNextScene = scene;
            mEngine.setScene(scene);
        } else { // Shows a scene that doesn't need loading screen
            mNextScene = scene;
            // The engine switches before the old scene's hide and unload calls, so those run while
            // the new scene is already set.
            mEngine.setScene(scene);

            // close the previous scene
            if (currentScene != null) {
                currentScene.onHideManagedScene();
                currentScene.onUnloadManagedScene();
            }
            mNextScene.onLoadManagedScene();
            mNextScene.onShowManagedScene();
            currentScene = mNextScene;
        }
    }

    /**
     * Shows a layer as the child scene of the camera HUD. If any modal flag is true, it also
     * places the placeholder under the current scene, so the scene beneath stops updating or
     * taking touches as requested. On that modal path currentScene must not be null.
     */
    private void showLayer(final AbstractManagedLayer layer, final boolean modalDraw, final boolean modalUpdate, final boolean modalTouch) {
        if (mEngine.getCamera().hasHUD()) {
            mCameraHadHud = true;
        } else {
            mCameraHadHud = false;
            mEngine.getCamera().setHUD(new HUD());
        }

        if (modalDraw || modalUpdate || modalTouch) {
            mEngine.getCamera().getHUD().setChildScene(layer, modalDraw, modalUpdate, modalTouch);

            if (mPlaceholderModalScene == null) {
                mPlaceholderModalScene = new Scene();
                mPlaceholderModalScene.setBackgroundEnabled(false);
            }

            currentScene.setChildScene(mPlaceholderModalScene, modalDraw, modalUpdate, modalTouch);
        } else {
            // A non-modal layer goes only on the HUD, and the current scene keeps drawing,
            // updating and taking touches.
            mEngine.getCamera().getHUD().setChildScene(layer);
        }

        // This sets the camera to the new layer for gestures detections.
        layer.setCamera(mEngine.getCamera());
        layer.onShowManagedLayer();
        isLayerShown = true;
        currentLayer = layer;
    }

    /**
     * Does nothing unless a layer is shown, so a second call in a row has no effect.
     */
    private void hideLayer() {
        if (isLayerShown) {
            mEngine.getCamera().getHUD().clearChildScene();

            // Clear the modal scene
            if (currentScene.hasChildScene()) {
                // Only the placeholder is removed; any other child, such as a loading screen,
                // stays attached.
                if (currentScene.getChildScene() == mPlaceholderModalScene) {
                    currentScene.clearChildScene();
                }
            }

            // A HUD that existed before showLayer, such as the one ArcheryShootingGame builds, is
            // kept.
            if (!mCameraHadHud) {
                mEngine.getCamera().setHUD(null);
            }

            // after hide the HUD we don't have a layer anymore
            isLayerShown = false;
            currentLayer = null;
        }
    }

    public static BaseScene getCurrentScene() {
        return getInstance().currentScene;
    }

    public static AbstractLayer getCurrentLayer() {
        return getInstance().currentLayer;
    }

    public static boolean isLayerShown() {
        return getInstance().isLayerShown;
    }

    public static void hideShowingLayer() {
        getInstance().hideLayer();
    }

    /**
     * A new SplashScene is created on each call, unlike the singleton menu scenes.
     */
    public static void showSplashScreen() {
        SceneManager.getInstance().showScene(new SplashScene());
    }

    public static void showMainMenu() {
        SceneManager.getInstance().showScene(MainMenu.getInstance());
    }

    public static void showMainMenuAfterInterstitialAd() {
        SceneManager.getInstance().showSceneAfterInterstitalAd(MainMenu.getInstance(), false);
    }

    public static void showInstruction() {
        SceneManager.getInstance().showScene(Instruction.getInstance());
    }

    /**
     * Each new or replayed game is a fresh ArcheryShootingGame shown after an interstitial. The
     * two helpers differ only in the playSound flag they pass on.
     */
    public static void showNewGame() {
        SceneManager.getInstance().showSceneAfterInterstitalAd(new ArcheryShootingGame(), true);
    }

    public static void showReplayGame() {
        SceneManager.getInstance().showSceneAfterInterstitalAd(new ArcheryShootingGame(), false);
    }

    public static void showScoreResult() {
        SceneManager.getInstance().showScene(ScoreResult.getInstance());
    }

    /**
     * The settings layer and the two confirm layers below are drawn over the scene without hiding
     * it, since modal draw is off, and they always take touches modally. modalUpdate decides
     * whether the scene underneath keeps updating.
     */
    public static void showOptionsLayer(final boolean modalUpdate) {
        SceneManager.getInstance().showLayer(GameSettingsLayer.getInstance(), false, modalUpdate, true);
    }

    public static void showGameOverConfirmLayer(final boolean modalUpdate) {
        SceneManager.getInstance().showLayer(GameQuitConfirmLayer.getInstance(), false, modalUpdate, true);
    }

    public static void showGameExitConfirmLayer(final boolean modalUpdate) {
        SceneManager.getInstance().showLayer(GameExitConfirmLayer.getInstance(), false, modalUpdate, true);
    }
}
