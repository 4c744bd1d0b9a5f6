package com.ralrono.archery.layers;

import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.inputs.GrowButton;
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
        attachPanel(TextConstants.TXT_EXIT_GAME);
        attachButton(new GrowButton(300f, BUTTON_Y, getMenuTexture("btn_play")) {
            @Override
            public void onClick() {
                onHideLayer();
            }
        });
        attachButton(new GrowButton(500f, BUTTON_Y, getMenuTexture("btn_back")) {
            @Override
            public void onClick() {
                ResourceManager.getActivity().finish();
            }
        });
    }
}
