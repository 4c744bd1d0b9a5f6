package com.ralrono.archery.scenes;

import org.andengine.entity.scene.Scene;

/**
 * Base for all scenes: holds loading-screen timing and the lifecycle callbacks SceneManager
 * drives.
 */
public abstract class BaseScene extends Scene {

    public final float minLoadingScreenTime;
    public final boolean hasLoadingScreen;

    /**
     * Accumulated by SceneManager during a loading transition and reset to 0 when it ends.
     */
    public float elapsedLoadingScreenTime = 0;
    public boolean isLoaded = false;

    public BaseScene(final float minLoadingScreenTime) {
		this.minLoadingScreenTime = minLoadingScreenTime;
        // A loading screen is used only for a positive minimum time. The default of 0 means none.
        this.hasLoadingScreen = (this.minLoadingScreenTime > 0);
    }

	public BaseScene() {
		this(0.00f);
	}

	public abstract void onLoadScene();

	public abstract void onShowScene();

	public abstract void onHideScene();

	public abstract void onUnloadScene();

	public abstract void onResetScene();

	public abstract void onMenuPressed();

	public abstract void onBackPressed();

	/**
	 * Creates the loading screen, which is then shown as a child scene of this scene.
	 * @return The loading scene.
	 */
	public abstract Scene onLoadingScreenLoadAndShown();

	/**
	 * Used to unload the loading screen.
	 */
	public abstract void onLoadindScreenUnloadAndHidden();
}
