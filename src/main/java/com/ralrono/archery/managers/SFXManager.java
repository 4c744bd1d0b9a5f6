/*
 * The effects are loaded on the first call to any public method, which needs the engine and
 * context from ResourceManager. A sound that fails to load stays null and is skipped when played.
 * The on/off switch lives only in memory and starts on in each process.
 */
package com.ralrono.archery.managers;

import android.util.Log;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * Singleton that loads the game's sound effects and plays them while sound is on. It is created on first use,
 * after ResourceManager's setup.
 */
public class SFXManager {

    private static final String LOG_TAG = SFXManager.class.getName();
    private static final String SFX_RESOURCES_BASE_PATH = "sfx/";

    private static SFXManager INSTANCE;

    private final Sound bowShotSound;
    private final Sound arrowHitSound;
    private boolean soundEnabled = true;

    private SFXManager() {
        // The asset base path is a static setting of SoundFactory, so it is set before loading;
        // file names below are relative to it.
        SoundFactory.setAssetBasePath(SFX_RESOURCES_BASE_PATH);
        bowShotSound = loadSound("shoot.wav");
        arrowHitSound = loadSound("hit.wav");
    }

    /**
     * Synchronized, so two threads calling first at the same time still get one instance and load
     * each sound once.
     */
    private static synchronized SFXManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SFXManager();
        }
        return INSTANCE;
    }

    private static Sound loadSound(final String fileName) {
        try {
            return SoundFactory.createSoundFromAsset(ResourceManager.getEngine().getSoundManager(), ResourceManager.getContext(), fileName);
        } catch (final IOException e) {
            Log.e(LOG_TAG, "Failed to load sound " + fileName, e);
            // A null here makes that sound silent instead of stopping the game.
            return null;
        }
    }

    /**
     * Not saved; GameSettingsLayer writes the stored value itself.
     */
    public static void setSoundEnable(final boolean enable) {
        getInstance().soundEnabled = enable;
    }

    public static boolean isSoundEnabled() {
        return getInstance().soundEnabled;
    }

    public static void playBowShot() {
        getInstance().play(getInstance().bowShotSound);
    }

    public static void playArrowHit() {
        getInstance().play(getInstance().arrowHitSound);
    }

    private void play(final Sound sound) {
        // Plays only when sound is on and the sound loaded.
        if (soundEnabled && sound != null) {
            sound.play();
        }
    }
}
