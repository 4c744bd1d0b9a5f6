/* Stand-in for AndEngine's EngineOptions and the audio and render options it holds (AndEngine is served by no registry here). */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {

    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();
    private WakeLockOptions mWakeLockOptions;

    /**
     * Fullscreen, orientation and resolution policy are dropped here, unlike AndEngine, which
     * keeps them and returns them from its getters.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        this.mCamera = pCamera;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public AudioOptions getAudioOptions() {
        return this.mAudioOptions;
    }

    public RenderOptions getRenderOptions() {
        return this.mRenderOptions;
    }

    public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
        this.mWakeLockOptions = pWakeLockOptions;
    }

    public static class AudioOptions {

        private boolean mNeedsSound;
        private boolean mNeedsMusic;

        public void setNeedsSound(final boolean pNeedsSound) {
            this.mNeedsSound = pNeedsSound;
        }

        public void setNeedsMusic(final boolean pNeedsMusic) {
            this.mNeedsMusic = pNeedsMusic;
        }
    }

    public static class RenderOptions {

        private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();
        private boolean mDithering;

        public void setDithering(final boolean pDithering) {
            this.mDithering = pDithering;
        }

        public ConfigChooserOptions getConfigChooserOptions() {
            return this.mConfigChooserOptions;
        }
    }

    public static class ConfigChooserOptions {

        private boolean mRequestedMultiSampling;

        public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
            this.mRequestedMultiSampling = pRequestedMultiSampling;
        }
    }
}
