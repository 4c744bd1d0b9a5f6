package com.ralrono.archery.scenes;

import org.andengine.entity.scene.Scene;

/**
 * A ManagedScene additionally has the methods onLoadManagedScene() and onUnloadManagedScene(),
 * which wrap the loading and unloading of the scene.<br>
 * The following methods might be called interchangeably:<br>
 * onLoadScene()<br>
 * onUnloadScene()<br>
 * onShowScene()<br>
 * onHideScene()<br>
 */
public abstract class ManagedScene extends BaseScene {

	public ManagedScene() {
		super();
	}

	public ManagedScene(float pDelay) {
		super(pDelay);
	}

	/**
	 * Loads the scene once and keeps it from updating until it is shown.
	 */
	public void onLoadManagedScene() {
		// Guarded by isLoaded, so repeated calls load only once until the flag is cleared again.
		if (!this.isLoaded) {
			this.onLoadScene();
			this.isLoaded = true;
			// A freshly loaded scene stays paused until onShowManagedScene turns updates back on.
			this.setIgnoreUpdate(true);
		}
	}

	/**
	 * Unloads the scene.
	 */
	public abstract void onUnloadManagedScene();

	/**
	 * Lets the scene update again and shows it.
	 */
	public void onShowManagedScene() {
		// Updates resume before onShowScene runs, so the scene is already live when the hook sees
		// it.
		this.setIgnoreUpdate(false);
		this.onShowScene();
	}

	/**
	 * Stops the scene from updating and hides it.
	 */
	public void onHideManagedScene() {
		// Updates stop before onHideScene runs, so nothing ticks while the scene is being hidden.
		this.setIgnoreUpdate(true);
		this.onHideScene();
	}

	// ---------------------------------------------------------
	@Override
	public void onResetScene() {
		// Do nothing with this scene!!!
	}

	// ---------------------------------------------------------
	@Override
	public void onUnloadScene() {
		// Do nothing with this scene!!!
	}

	// -----------------------
	@Override
	public void onShowScene() {
		// Do nothing with this scene!!!
	}

	@Override
	public void onHideScene() {
		// Do nothing with this scene!!!
	}

	// -----------------------
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// Do nothing with this scene!!!
		return null;
	}

	/**
	 * The hooks here are empty defaults; subclasses override only the ones they need.
	 */
	@Override
	public void onLoadindScreenUnloadAndHidden() {
		// Do nothing with this scene!!!
	}

	// ---------------------------------------------------------
	@Override
	public void onMenuPressed() {
		// Do nothing with this scene!!!
	}

	@Override
	public void onBackPressed() {
		// Do nothing with this scene!!!
	}

}
