package com.ralrono.archery.layers;

import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.inputs.GrowButton;
import com.ralrono.archery.managers.SceneManager;

/**
 * Asks whether to quit the game being played: play goes on with the game, back returns to the main menu.
 */
public class GameQuitConfirmLayer extends AbstractManagedLayer {

    private static final GameQuitConfirmLayer INSTANCE = new GameQuitConfirmLayer();

    public static GameQuitConfirmLayer getInstance() {
        return INSTANCE;
    }

    @Override
    protected void onLoadLayer() {
        attachPanel(TextConstants.TXT_QUIT_GAME);
        attachButton(new GrowButton(300f, BUTTON_Y, getMenuTexture("btn_play")) {
            @Override
            public void onClick() {
                onHideLayer();
            }
        });
        attachButton(new GrowButton(500f, BUTTON_Y, getMenuTexture("btn_back")) {
            @Override
            public void onClick() {
                onHideLayer();
                SceneManager.showMainMenu();
            }
        });
    }
}
