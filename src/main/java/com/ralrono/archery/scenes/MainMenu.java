package com.ralrono.archery.scenes;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.ralrono.archery.ArcheryShootingActivity;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.inputs.GrowButton;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;

/**
 * Singleton main menu; MenuScene calls buildScene while loading, and that is where the buttons
 * below are created.
 */
public class MainMenu extends MenuScene {

	////////////////////////////////////////
	// CONSTANTS --
	// Constants are for 'private static final'variables.
	// Variables that don't change.
	////////////////////////////////////////
	private static final String LOG_TAG = MainMenu.class.getName();

	////////////////////////////////////////
	// PRIVATE MEMBER VARIABLES --
	// private static
	////////////////////////////////////////
	private static final MainMenu INSTANCE = new MainMenu();

	////////////////////////////////////////
	// PUBLIC METHODS --
	// Regular method of this class (You can use them anywhere)
	// public
	////////////////////////////////////////
	public static MainMenu getInstance() {
		return INSTANCE;
	}

	////////////////////////////////////////
	// OVERRIDDEN METHODS --
	// From the base class
	////////////////////////////////////////
	@Override
	public void buildScene() {
		// Defined in class 'MenuScene'
		this.buildGeneralMenuScene();

		// -------------------------------
		// ADD IMAGE AND MORE BUTTONS --
		// ------------------------------
		final GrowButton btn_play = new GrowButton(400f, 264f,
				ResourceManager.getTextureRegion(TextureTypeEnum.MENU, this.useVi ? ResourceManager.MENU_BTN_PLAY_VI : ResourceManager.MENU_BTN_PLAY)) {
			// The ad flag is set before showNewGame so it is already in place when that scene
			// change runs.
			@Override
			public void onClick() {
				// Flag an ad to be shown on the way to the game
				SceneManager.getInstance().isGonnaShowAd = true;

				// Load next scene
				SceneManager.showNewGame();
			}
		};
		// Each button needs both calls: attaching draws it, and registering the touch area lets it
		// receive clicks.
		this.attachChild(btn_play);
		this.registerTouchArea(btn_play);

		// Buttons stack 72 units apart below the play button: y = 264, 192, 120.
		final GrowButton btn_instruction = new GrowButton(400f, btn_play.getY() - 72,
				ResourceManager.getTextureRegion(TextureTypeEnum.MENU, this.useVi ? ResourceManager.MENU_BTN_INSTRUCTION_VI : ResourceManager.MENU_BTN_INSTRUCTION)) {
			@Override
			public void onClick() {
				SceneManager.showInstruction();
			}
		};
		this.attachChild(btn_instruction);
		this.registerTouchArea(btn_instruction);

		final GrowButton btn_games = new GrowButton(400f, btn_instruction.getY() - 72,
				ResourceManager.getTextureRegion(TextureTypeEnum.MENU, this.useVi ? ResourceManager.MENU_BTN_MOREGAMES_VI : ResourceManager.MENU_BTN_MOREGAMES)) {
			@Override
			public void onClick() {
				ArcheryShootingActivity activity = ResourceManager.getActivity();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// publisherStore is parsed as a URI and opened with ACTION_VIEW, so whichever
				// installed app handles it takes over.
				intent.setData(Uri.parse(activity.publisherStore));
				activity.startActivity(intent);
			}
		};
		this.attachChild(btn_games);
		this.registerTouchArea(btn_games);
	}

	@Override
	public void onShowScene() {
		Log.i(LOG_TAG, "onShowScene()");

		// The flag is static, so the rating reminder replaces the banner only on the first show in
		// this process; every later show gets the banner.
		if (ResourceManager.isFirstTimeShowMainMenu) {
			// Show rating dialog and mark flag
			ResourceManager.getActivity().showRatingReminder();
			ResourceManager.isFirstTimeShowMainMenu = false;
		} else {
			// Show banner ad
			ResourceManager.getActivity().setBannerAdVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onUnloadScene() {
		Log.i(LOG_TAG, "onUnloadScene()");

		// Dispose of the current scene
		ResourceManager.getEngine().runOnUpdateThread(new Runnable() {
			// Clearing is posted to the update thread so the entity tree is not changed in the
			// middle of an engine update.
			@Override
			public void run() {
				MainMenu.this.detachChildren();
				MainMenu.this.clearEntityModifiers();
				MainMenu.this.clearTouchAreas();
				MainMenu.this.clearUpdateHandlers();
			}
		});
	}
}
