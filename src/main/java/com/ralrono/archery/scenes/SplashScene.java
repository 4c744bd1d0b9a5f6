/*
 * Shows a publisher logo splash and then hands over to the main menu. The logo sprite and its
 * animation are static and built once, and the constructor offsets the whole scene so that the
 * logo lands at the screen centre. onLoadScene attaches the logo, listens for the end of the
 * animation to call SceneManager.showMainMenu, and starts the animation from an update handler.
 * Unloading disposes the children, the scene and the splash resources on the update thread.
 */
package com.ralrono.archery.scenes;

import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

public class SplashScene extends ManagedScene {

	////////////////////////////////////////
	// CONSTANTS --
	// Constants are for 'private static final'variables.
	// Variables that don't change.
	////////////////////////////////////////
	private final static float mEachAnimationDuration = 0.25f;
	/**
	 * Together these give a 0.25 s zoom-and-fade in, a 2.2 s hold and a 0.25 s shrink-and-fade
	 * out, 2.7 s in all before the main menu is requested.
	 */
	private final static float mEachScaleToSize = 1;
	private final static float mEachAnimationPauseDuration = 2.2f;

	/**
	 * This sprite is built when the class is initialized, so ResourceManager must already hold the
	 * splash texture and the VBO manager at that point; its y of 0 is shifted by the scene
	 * position set in the constructor.
	 */
	private static final Sprite publisherLogoSprite = new Sprite(ResourceManager.getInstance().cameraWidth / 2f, 0, ResourceManager.getTextureRegion(TextureTypeEnum.SPLASH, ResourceManager.COBA_GAME_LOGO), ResourceManager.getVBOM());
	// Scale in and fade in, wait, then scale out and fade out
	private static final SequenceEntityModifier publisherLogo_SequenceEntityModifier = new SequenceEntityModifier(
			new ParallelEntityModifier(
					new ScaleAtModifier(mEachAnimationDuration, 25, mEachScaleToSize, 0.5f, 0.5f), new FadeInModifier(mEachAnimationDuration)),
					new DelayModifier(mEachAnimationPauseDuration), // Wait
					new ParallelEntityModifier(
							new ScaleAtModifier(mEachAnimationDuration, mEachScaleToSize, 0, 0.5f, 0.5f), new FadeOutModifier(mEachAnimationDuration))
			);

	////////////////////////////////////////
	// CONSTRUCTORS --
	////////////////////////////////////////
	public SplashScene() {
		this(0);
	}

	public SplashScene(float pDelay) {
		super(pDelay);
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);

		// Moves the scene up by half the camera height so that the logo at (cameraWidth/2, 0)
		// appears at the screen centre, for example (400, 240) on an 800 by 480 camera.
		this.setPosition(0, ResourceManager.getInstance().cameraHeight / 2f);
	}

	////////////////////////////////////////
	// OVERRIDDEN METHODS --
	// From the base class
	////////////////////////////////////////

	@Override
	public void onLoadScene() {
		// Center the camera on the middle of the screen
		ResourceManager.getCamera().setCenter(ResourceManager.getInstance().cameraWidth / 2f, ResourceManager.getInstance().cameraHeight / 2f);

		this.setBackgroundEnabled(true);
		this.setBackground(new Background(0.1f, 0.1f, 0.1f));

		// Add the logo
		publisherLogoSprite.setAlpha(0.001f);
		// Together with the alpha set just before, this resets the logo before it is attached: a
		// near-zero alpha keeps it practically invisible until the fade-in starts, and a scale of
		// 1 undoes the zero scale left by an earlier shrink-out.
		publisherLogoSprite.setScale(1f);
		this.attachChild(publisherLogoSprite);
		this.registerTouchArea(publisherLogoSprite);

		// Go to the main menu once the animation is finished
		publisherLogo_SequenceEntityModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				SceneManager.showMainMenu();
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
		});

		// Start the logo animation on the second update
		this.registerUpdateHandler(new IUpdateHandler() {
			int counter = 0;

			@Override
			public void onUpdate(final float secondsElapsed) {
				// The first update only raises the counter to 1; on the second the animation is
				// attached and the handler removes itself, so the animation starts only once.
				if (++counter > 1) {
					// Show publisher
					publisherLogoSprite.registerEntityModifier(publisherLogo_SequenceEntityModifier);

					SplashScene.this.unregisterUpdateHandler(this);
				}
			}

			@Override
			public void reset() {
			}
		});
	}

	@Override
	public void onUnloadScene() {
		// Dispose of the current scene
		ResourceManager.getEngine().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < SplashScene.this.getChildCount(); i++) {
					SplashScene.this.getChildByIndex(i).dispose();
				}
				SplashScene.this.detachChildren();
				SplashScene.this.clearEntityModifiers();
				SplashScene.this.clearTouchAreas();
				SplashScene.this.clearUpdateHandlers();
				SplashScene.this.dispose();

				// Dispose of the resources
				ResourceManager.unloadSplashResources();
			}
		});
	}

	@Override
	public void onUnloadManagedScene() {
		// Clearing the flag before unloading makes repeated calls do nothing until the scene is
		// loaded again.
		if (this.isLoaded) {
			this.isLoaded = false;
			this.onUnloadScene();
		}
	}
}
