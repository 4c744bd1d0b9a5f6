/*
 * Shows a single instructions page: a panel stretched to twice its width at the screen centre, the
 * about text over it, and a back button that returns to the main menu. The same shared instance is
 * reused on every visit. Unloading strips its children, modifiers, touch areas and handlers on the
 * update thread without releasing any resources.
 */
package com.ralrono.archery.scenes;

import android.util.Log;

import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.enums.FontEnum;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.inputs.GrowButton;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class Instruction extends MenuScene {

    private static final String LOG_TAG = Instruction.class.getName();
    private static final Instruction INSTANCE = new Instruction();

    public static Instruction getInstance() {
        return INSTANCE;
    }

    @Override
    public void buildScene() {

        buildGeneralMenuScene();

        Sprite panel = new Sprite(
                400, 240,
                ResourceManager.getTextureRegion(TextureTypeEnum.MENU, ResourceManager.MENU_SCORE_PANEL),
                ResourceManager.getVBOM());
        // Only the width is doubled; the height keeps the texture's size.
        panel.setScaleX(2f);
        attachChild(panel);

        Text instruction = new Text(400, 240, ResourceManager.getI18NFont(FontEnum.SMALL), TextConstants.TXT_ABOUT_TEXT, ResourceManager.getVBOM());
        attachChild(instruction);

        GrowButton btnBack = new GrowButton(
                400, 96,
                ResourceManager.getTextureRegion(TextureTypeEnum.MENU, useVi ? ResourceManager.MENU_BTN_BACK_VI : ResourceManager.MENU_BTN_BACK)) {

            @Override
            public void onClick() {
                // The button shares the back path with onBackPressed, so both lead to the main
                // menu.
                Instruction.this.onBackPressed();
            }
        };
        // Registering the button as a touch area is what lets its onClick fire; attaching it alone
        // only draws it.
        registerTouchArea(btnBack);
        attachChild(btnBack);
    }

    @Override
    public void onShowScene() {
        Log.i(LOG_TAG, "onShowScene()");
    }

    @Override
    public void onBackPressed() {
        SceneManager.showMainMenu();
    }

    @Override
    public void onUnloadScene() {
        Log.i(LOG_TAG, "onUnloadScene()");
        // Since INSTANCE is reused, the scene is left empty after this until buildScene runs
        // again.
        ResourceManager.getEngine().runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                detachChildren();
                clearEntityModifiers();
                clearTouchAreas();
                clearUpdateHandlers();
            }
        });
    }

}
