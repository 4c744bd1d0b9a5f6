/*
 * Shows the end-of-game result screen. On load it builds a background, a title, a score panel,
 * three texts and two buttons. Each time it is shown it fills the texts from GameManager's score
 * and the record stored in shared preferences, and saves the score as the new record when it is
 * higher. One shared instance is used, and onShowScene relies on buildScene having run first,
 * since the text fields are only created there. Back, from the button or the device key, returns
 * to the main menu through the interstitial-ad path, while Play asks SceneManager for a replay.
 */
package com.ralrono.archery.scenes;

import android.util.Log;

import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.enums.FontEnum;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.inputs.GrowButton;
import com.ralrono.archery.managers.GameManager;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;
import com.ralrono.archery.managers.SharedPrefManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class ScoreResult extends MenuScene {
    
    ////////////////////////////////////////
    // CONSTANTS --
    // Constants are for 'private static final'variables. 
    // Variables that don't change.
    ////////////////////////////////////////
    private final static String LOG_TAG = ScoreResult.class.getName();
    
    
    ////////////////////////////////////////
    // PRIVATE MEMBER VARIABLES --
    // private static 
    ////////////////////////////////////////
    private final static ScoreResult INSTANCE = new ScoreResult();
    
    /**
     * These texts are created in buildScene and rewritten in onShowScene, so they are null until
     * the scene has been loaded; in AndEngine the length of the sample string passed at creation
     * sets how many characters setText can later hold.
     */
    private Text gameScoreText;
    private Text bestScoreText;
    private Text newRecordText;
    
    ////////////////////////////////////////
    // PUBLIC METHODS --
    // Regular method of this class (You can use them anywhere)
    // public
    ////////////////////////////////////////
    public static ScoreResult getInstance() {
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
        
        // ----------------------
        // ADD SCORE PANEL --
        // ----------------------
        Sprite scorePanel = new Sprite(400f, 240f, 
                ResourceManager.getTextureRegion(TextureTypeEnum.MENU, ResourceManager.MENU_SCORE_PANEL), ResourceManager.getVBOM());
        // Stretches the panel to twice its width while keeping its height.
        scorePanel.setScaleX(2.0f);
        this.attachChild(scorePanel);
        
        // ---------------------
        // ADD SCORE TEXTS --
        // ---------------------
        this.gameScoreText = new Text(400f, 264f, ResourceManager.getI18NFont(FontEnum.LARGE), "Score: 123456", ResourceManager.getVBOM());
        // Each text sits 48 units below the one before: with the score at y 264, the best score is
        // at 216 and the new-record line at 168, both drawn at 60% size.
        this.bestScoreText = new Text(400f, this.gameScoreText.getY() - 48f, ResourceManager.getI18NFont(FontEnum.LARGE), "Best score: 123456", ResourceManager.getVBOM());
        this.bestScoreText.setScale(0.6f);
        this.newRecordText = new Text(400f, this.bestScoreText.getY() - 48f, ResourceManager.getI18NFont(FontEnum.LARGE), TextConstants.TXT_NEW_RECORD, ResourceManager.getVBOM());
        this.newRecordText.setScale(0.6f);
        // Stays hidden until onShowScene finds a score above the stored record.
        this.newRecordText.setVisible(false);
        this.attachChild(this.gameScoreText);
        this.attachChild(this.bestScoreText);
        this.attachChild(this.newRecordText);
        
        // -----------------------
        // ADD BUTTONS --
        // -----------------------
        final GrowButton back_btn = new GrowButton(280f, 96f,
                ResourceManager.getTextureRegion(TextureTypeEnum.MENU, this.useVi ? ResourceManager.MENU_BTN_BACK_VI : ResourceManager.MENU_BTN_BACK)) {
            @Override
            public void onClick() {
                ScoreResult.this.onBack();
            }
        };
        this.attachChild(back_btn);
        this.registerTouchArea(back_btn);

        // Placed 120 units right of the 400 centre, mirroring the back button at 280.
        final GrowButton play_btn = new GrowButton(520f, 96f,
                ResourceManager.getTextureRegion(TextureTypeEnum.MENU, this.useVi ? ResourceManager.MENU_BTN_PLAY_VI : ResourceManager.MENU_BTN_PLAY)) {
            @Override
            public void onClick() {
                SceneManager.showReplayGame();
            }
        };
        this.attachChild(play_btn);
        this.registerTouchArea(play_btn);
    }
    
    @Override
    public void onShowScene() {
        Log.i(LOG_TAG, "onShowScene()");
        
        // Update current game score and update best game score
        this.gameScoreText.setText(TextConstants.TXT_SCORE + ": " + GameManager.getScore());
        // Reads the record saved by an earlier visit; the same key is written below, so both
        // strings must stay identical.
        int recordScore = SharedPrefManager.getIntValue(ResourceManager.getContext(), "game.score.record");
        this.bestScoreText.setText(TextConstants.TXT_BEST_SCORE + ": " + recordScore);
        // The comparison is strict: a score of 150 against a record of 120 shows the banner and
        // stores 150, while a score equal to the record, say 120, hides it and writes nothing.
        if(GameManager.getScore() > recordScore) {
            this.newRecordText.setVisible(true);
            
            // Update new record
            SharedPrefManager.writeIntValue(ResourceManager.getContext(), "game.score.record", GameManager.getScore());
        } else {
            this.newRecordText.setVisible(false);
        }
    }
    
    @Override
    public void onUnloadScene() {
        Log.i(LOG_TAG, "onUnloadScene()");
        
        // Dispose of the current scene
        ResourceManager.getEngine().runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // The cleanup runs on the engine's update thread, so children and handlers are not
                // removed in the middle of a frame's update.
                ScoreResult.this.detachChildren();
                ScoreResult.this.clearEntityModifiers();
                ScoreResult.this.clearTouchAreas();
                ScoreResult.this.clearUpdateHandlers();
            }
        });
    }
    
    //---------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // The hardware back key takes the same route as the on-screen back button.
        onBack();
    }
    
    ////////////////////////////////////////
    // PRIVATE METHODS --
    // private methods
    ////////////////////////////////////////
    private void onBack() {
        SceneManager.showMainMenuAfterInterstitialAd();
    }
    
    
}
