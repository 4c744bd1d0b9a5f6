package com.ralrono.archery.layers;

import com.ralrono.archery.constants.TextConstants;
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
        attachQuestion(TextConstants.TXT_QUIT_GAME, new Runnable() {
            @Override
            public void run() {
                onHideLayer();
                SceneManager.showMainMenu();
            }
        });
    }
}
