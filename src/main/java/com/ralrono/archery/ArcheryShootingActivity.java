/*
 * Hosts the archery game as an AndEngine activity with ad support. The screen is a frame layout
 * with the game surface and an ad banner laid over its bottom edge. The game runs on an 800x480
 * landscape camera at up to 30 frames per second, and resources, sound settings and scenes are
 * handed to singleton managers. Launch counts are kept in shared preferences and drive a
 * rate-the-app dialog, and the back key goes first to an open layer, then to the current scene.
 * Two interstitial slots, one for the start and one for the end, run a caller's action after the
 * ad closes, or at once if no ad is loaded.
 */
package com.ralrono.archery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrono.archery.managers.ConfigurationManager;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SFXManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.managers.SharedPrefManager;
import com.ralrono.archery.scenes.MainMenu;
import com.ralrono.game.archeryshooting.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Collections;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class ArcheryShootingActivity extends SimpleBaseGameActivity {

    private static final String TEST_DEVICE_SAMSUNG_GALAXY_J7_PRO = "TEST_DEVICE_ID_PLACEHOLDER";

    /**
     * Camera size in world units; FillResolutionPolicy stretches this 800x480 area to fill the
     * screen, so it may not keep its aspect ratio.
     */
    private static final float HEIGHT = 480;
    private static final float WIDTH = 800;

    private static final String LOG_TAG = ArcheryShootingActivity.class.getName();

    private Camera mCamera;

    protected AdView admobBanner;
    protected InterstitialAd admobInterstitialAdStart;
    protected InterstitialAd admobInterstitialAdEnd;

    /**
     * Launch count read and incremented in onCreateResources; showRatingReminder tests it modulo
     * 3.
     */
    private int numTimesGameOpened;

    /**
     * Both are set in initializeOnlineInfo only when target_store matches one of the two known
     * store strings; otherwise they stay null.
     */
    public String publisherStore;
    public String appLinkOnStore;

    @Override
    protected void onSetContentView() {

        // Children of a FrameLayout are drawn in the order they are added, so the banner added
        // after the surface view sits on top of the game.
        final FrameLayout frameLayout = new FrameLayout(this);

        //create layouts parameters for game
        final FrameLayout.LayoutParams gameFrameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        //create layout parameters for ad
        final FrameLayout.LayoutParams bannerViewFrameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // mRenderSurfaceView and mEngine are inherited from the base activity; the surface needs
        // its renderer before it is attached to the layout.
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);

        //initialize admob
        this.admobBanner = new AdView(this);
        // Banner spans the full screen width at a fixed height of 50.
        this.admobBanner.setAdSize(new AdSize(AdSize.FULL_WIDTH, 50));
        this.admobBanner.setAdUnitId(getString(R.string.ADMOB_BANNER_AD_UNIT_ID));
        // Starts hidden; setBannerAdVisibility is what makes it visible.
        this.admobBanner.setVisibility(View.INVISIBLE);

        //add views into main frame layout
        ViewGroup.MarginLayoutParams params= super.createSurfaceViewLayoutParams();
        frameLayout.addView(this.mRenderSurfaceView, new FrameLayout.LayoutParams(params));
        frameLayout.addView(this.admobBanner, bannerViewFrameLayoutParams);

        this.setContentView(frameLayout, gameFrameLayoutParams);
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        initializeOnlineInfo();
        // Runs after super.onCreate, and initAdmobBannerAd skips a null view, so the banner only
        // loads if onSetContentView has already created it.
        initializeAds();
    }

    private void initializeAds() {
        // The global request configuration set here (content rating "G" and test device id)
        // applies to every request built later by buildAdRequest.
        MobileAds.initialize(this);

        //set max ad content rating and test device id
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating("G")
                .setTestDeviceIds(Collections.singletonList(TEST_DEVICE_SAMSUNG_GALAXY_J7_PRO)).build());

        initAdmobBannerAd(this.admobBanner);
        initAdmobInterstitialAd();
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        this.mCamera = new Camera(0, 0, WIDTH, HEIGHT);

        // true requests fullscreen; LANDSCAPE_SENSOR lets the device flip between the two
        // landscape directions.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), this.mCamera);

        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getRenderOptions().setDithering(true);
        engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

        return engineOptions;
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        // LimitedFPSEngine caps engine updates at 30 per second.
        return new LimitedFPSEngine(pEngineOptions, 30);
    }

    @Override
    protected void onCreateResources() {
        //init config manager
        ConfigurationManager.getInstance().setup(this);

        //init resource manager and load splash screen and shared resources
		ResourceManager.getInstance().setup(this, getEngine(), getApplicationContext(), this.mCamera);
        // Splash and shared resources loaded here; onDestroy unloads menu and shared resources.
        ResourceManager.loadSplashResources();
        ResourceManager.loadSharedResources();

        //increase numbers of times opened game
        this.numTimesGameOpened = SharedPrefManager.getIntValue(this, "app.open.times");
        // Each resource setup adds one launch, e.g. a stored 2 becomes 3, which makes
        // showRatingReminder eligible because 3 % 3 == 0.
        this.numTimesGameOpened++;
        SharedPrefManager.writeIntValue(this, "app.open.times", this.numTimesGameOpened);

        // A stored user choice wins; the configuration value "enable.sound.default" only applies
        // when nothing has been stored.
        boolean enableSounds = SharedPrefManager.getBooleanValue(this, "sounds.enabled", ConfigurationManager.getBooleanValue("enable.sound.default"));
        SFXManager.setSoundEnable(enableSounds);
    }

    @Override
    protected Scene onCreateScene() {
        // Returns whatever scene is set on the engine after showMainMenu runs, so that call has to
        // install the scene first.
        SceneManager.showMainMenu();
        return mEngine.getScene();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back press priority: close an open layer first, else leave the app from the main menu,
        // else let the current scene handle it; returning true consumes the key.
        if ( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ) {
            if ( SceneManager.isLayerShown() ) {
                SceneManager.getCurrentLayer().onHideLayer();
            } else {
                //if this is main menu, call finish to stop activity
                if ( SceneManager.getCurrentScene() instanceof MainMenu ) {
                    this.finish();
                } else {
                    SceneManager.getCurrentScene().onBackPressed();
                }
            }

            return true;
        } else {
            // Keys other than a back press go to the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(LOG_TAG, "onDestroy()");
        ResourceManager.unloadMenuResources();
        ResourceManager.unloadSharedResources();
        super.onDestroy();
        // Ends the process after super.onDestroy, so the manager singletons and their static state
        // do not carry over into the next launch.
        System.exit(0);
    }

    private void initializeOnlineInfo() {
        // Store strings are compared by value; the first match decides the link format, which
        // takes the package name as its argument.
        if ( getString(R.string.target_store).equals(getString(R.string.google_play)) ) {
            this.appLinkOnStore = getString(R.string.app_link_on_google_play, getPackageName());
            this.publisherStore = getString(R.string.publisher_on_google_play);
        } else if ( getString(R.string.target_store).equals(getString(R.string.amazon_appstore)) ) {
            this.appLinkOnStore = getString(R.string.app_link_on_amazon_appstore, getPackageName());
            this.publisherStore = getString(R.string.publisher_on_amazon_appstore);
        }
    }

    public void showRatingReminder() {
        // The dialog appears on every third launch (3, 6, 9, ...) until "app.rating.success"
        // reaches 1; it goes through runOnUiThread because a dialog must be built on the UI
        // thread.
        if ( numTimesGameOpened % 3 == 0 && SharedPrefManager.getIntValue(this, "app.rating.success") < 1 ) {
            runOnUiThread(ratingReminderRunnable);
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back; choosing the negative
     * button writes nothing, so the reminder comes back at the next multiple of three.
     */
    private Runnable ratingReminderRunnable = new Runnable() {
        @Override
        public void run() {
            AlertDialog.Builder builder = new AlertDialog.Builder(ArcheryShootingActivity.this);

            String gameName = getString(R.string.app_name);

            builder.setTitle(getString(R.string.rate_app_main_title, gameName));
            builder.setIcon(R.drawable.ic_launcher);
            builder.setMessage(getString(R.string.rate_app_sub_title, gameName))
                    .setPositiveButton(getString(R.string.rate_app_positive_answer), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //open store page, then save in shared preferences that the app has been rated
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(appLinkOnStore));
                            startActivity(intent);
                            // Marked as rated once the store page is opened; whether a rating is
                            // actually left is not checked.
                            SharedPrefManager.writeIntValue(ArcheryShootingActivity.this, "app.rating.success", 1);
                        }
                    }).setNegativeButton(getString(R.string.rate_app_negative_answer), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    }).setCancelable(false);

            AlertDialog rateAppDialog = builder.create();
            rateAppDialog.show();
        }
    };

    //-------------------------ADMOB----------------------------------

    protected void initAdmobBannerAd(AdView adView) {
        // A fresh request is made on each call, so calling this again replaces the banner's ad.
        if ( adView != null ) {
            adView.loadAd(buildAdRequest());
        }
    }

    protected void initAdmobInterstitialAd() {
        // The start and end slots use separate ad unit ids and load on their own, so one being
        // unloaded does not block the other.
        admobInterstitialAdStart = new InterstitialAd(ArcheryShootingActivity.this);
        admobInterstitialAdStart.setAdUnitId(getString(R.string.ADMOB_INTERSTITIAL_AD_UNIT_ID_START));

        admobInterstitialAdEnd = new InterstitialAd(ArcheryShootingActivity.this);
        admobInterstitialAdEnd.setAdUnitId(getString(R.string.ADMOB_INTERSTITIAL_AD_UNIT_ID_END));

        requestNewAdmobInterstitialStart();
        requestNewAdmobInterstitialEnd();
    }

    private void requestNewAdmobInterstitialStart() {
        admobInterstitialAdStart.loadAd(buildAdRequest());
    }

    private void requestNewAdmobInterstitialEnd() {
        admobInterstitialAdEnd.loadAd(buildAdRequest());
    }

    /**
     * A plain request; test devices and the content rating come from the global configuration set
     * in initializeAds.
     */
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Views may only be changed on the UI thread, hence the post; hiding the banner also loads a
     * new ad so the next show has fresh content.
     */
    public void setBannerAdVisibility(final int visibility) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                admobBanner.setVisibility(visibility);

                if ( visibility == View.INVISIBLE ) {
                    initAdmobBannerAd(admobBanner);
                }
            }
        });
    }

    /**
     * If an ad is loaded, action is held until the ad closes and then a new ad is requested;
     * otherwise a new ad is requested and action runs at once. The listener is replaced on every
     * call, so only the latest action runs.
     */
    private void showAdmobInterstitialAdStart(final Runnable action) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ( admobInterstitialAdStart.isLoaded() ) {
                    admobInterstitialAdStart.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewAdmobInterstitialStart();
                            action.run();
                        }
                    });

                    Log.i(LOG_TAG, "Show Admob interstitial start.");
                    admobInterstitialAdStart.show();
                } else {
                    requestNewAdmobInterstitialStart();
                    action.run();
                }
            }
        });
    }

    /**
     * Same flow as the start slot, using the end interstitial and its own ad unit.
     */
    private void showAdmobInterstitialAdEnd(final Runnable action) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ( admobInterstitialAdEnd.isLoaded() ) {
                    admobInterstitialAdEnd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewAdmobInterstitialEnd();
                            action.run();
                        }
                    });

                    Log.i(LOG_TAG, "Show Admob interstitial end.");
                    admobInterstitialAdEnd.show();
                } else {
                    requestNewAdmobInterstitialEnd();
                    action.run();
                }
            }
        });
    }

    /**
     * shownAtStart picks the start slot when true and the end slot otherwise; in both cases action
     * runs on the UI thread.
     */
    public void showAdmobInterstitialAd(final Runnable action, final boolean shownAtStart) {
        if ( shownAtStart ) {
            showAdmobInterstitialAdStart(action);
        } else {
            showAdmobInterstitialAdEnd(action);
        }
    }
}
