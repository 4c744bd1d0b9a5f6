/*
 * The switch and back button are attached once on the first show. Each show then sets the switch's
 * tile from SFXManager, so the switch matches whatever the sound state is at that moment.
 */
package com.ralrono.archery.layers;

import com.ralrono.archery.constants.TextConstants;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.inputs.GrowButton;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SFXManager;
import com.ralrono.archery.managers.SharedPrefManager;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The settings: a sound switch, whose first tile shows sound on and second sound off, and back to close.
 * The switch applies to SFXManager at once and is stored in "sounds.enabled" for the next launches.
 */
public class GameSettingsLayer extends AbstractManagedLayer {

    private static final int TILE_SOUND_ON = 0;
    private static final int TILE_SOUND_OFF = 1;

    private static final GameSettingsLayer INSTANCE = new GameSettingsLayer();

    private TiledSprite soundSwitch;

    public static GameSettingsLayer getInstance() {
        return INSTANCE;
    }

    @Override
    protected void onLoadLayer() {
        attachPanel(TextConstants.TXT_SOUND);
        // A TiledSprite rather than a GrowButton, so it does not grow when pressed and flips its
        // tile itself.
        soundSwitch = new TiledSprite(300f, BUTTON_Y, ResourceManager.getTiledTextureRegion(TextureTypeEnum.MENU, "ss_2_1_btn_sound"), ResourceManager.getVBOM()) {
            @Override
            public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
                // Only an up inside the switch toggles it; downs and moves are taken and ignored.
                if (touchEvent.isActionUp() && contains(touchEvent.getX(), touchEvent.getY())) {
                    // The new state comes from SFXManager, not from the tile shown, so the two
                    // cannot drift apart.
                    final boolean enable = !SFXManager.isSoundEnabled();
                    SFXManager.setSoundEnable(enable);
                    // The launch reads this key back, so the choice holds on the next run.
                    SharedPrefManager.writeBooleanValue(ResourceManager.getContext(), "sounds.enabled", enable);
                    // Reuses the show step to redraw the tile for the new state.
                    onShowLayer();
                }
                return true;
            }
        };
        attachButton(soundSwitch);
        attachButton(new GrowButton(500f, BUTTON_Y, getButtonTexture(ResourceManager.MENU_BTN_BACK)) {
            @Override
            public void onClick() {
                onHideLayer();
            }
        });
    }

    @Override
    protected void onShowLayer() {
        // Runs only after onLoadLayer, through onShowManagedLayer, so soundSwitch is set by then.
        soundSwitch.setCurrentTileIndex(SFXManager.isSoundEnabled() ? TILE_SOUND_ON : TILE_SOUND_OFF);
    }
}
