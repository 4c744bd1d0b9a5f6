/*
 * The one instance is made when the class loads, but its panel and buttons are attached only on
 * its first show. Play hides it through SceneManager.
 */
package com.ralrono.archery.layers;

import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.managers.ResourceManager;

/**
 * Asks whether to leave the app: play stays, back finishes the activity.
 */
public class GameExitConfirmLayer extends AbstractManagedLayer {

    private static final GameExitConfirmLayer INSTANCE = new GameExitConfirmLayer();

    public static GameExitConfirmLayer getInstance() {
        return INSTANCE;
    }

    @Override
    protected void onLoadLayer() {
        attachQuestion(TextConstants.TXT_EXIT_GAME, new Runnable() {
            @Override
            public void run() {
                // Ends the whole activity rather than going back to a scene.
                ResourceManager.getActivity().finish();
            }
        });
    }
}
