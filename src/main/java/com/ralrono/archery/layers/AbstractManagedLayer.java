package com.ralrono.archery.layers;

import com.ralrono.archery.enums.FontEnum;
import com.ralrono.archery.enums.TextureTypeEnum;
import com.ralrono.archery.inputs.GrowButton;
import com.ralrono.archery.managers.ResourceManager;
import com.ralrono.archery.managers.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A layer that SceneManager shows: it is built on its first show from the menu art, then shown again as it is.
 * Hiding it goes through SceneManager.hideShowingLayer.
 */
public abstract class AbstractManagedLayer extends AbstractLayer {

    private static final float PANEL_Y = 240f;
    protected static final float BUTTON_Y = 192f;

    private boolean isLoaded = false;

    public AbstractManagedLayer() {
        setBackgroundEnabled(false);
        setTouchAreaBindingOnActionDownEnabled(true);
    }

    public void onShowManagedLayer() {
        if (!isLoaded) {
            isLoaded = true;
            onLoadLayer();
        }
        onShowLayer();
    }

    /**
     * Builds the layer's contents, once.
     */
    protected abstract void onLoadLayer();

    protected void onShowLayer() {
    }

    @Override
    public void onHideLayer() {
        SceneManager.hideShowingLayer();
    }

    /**
     * The score panel with a title on it.
     */
    protected void attachPanel(final String title) {
        attachChild(new Sprite(400f, PANEL_Y, getMenuTexture(ResourceManager.MENU_SCORE_PANEL), ResourceManager.getVBOM()));
        attachChild(new Text(400f, PANEL_Y + 48f, ResourceManager.getI18NFont(FontEnum.NORMAL), title, ResourceManager.getVBOM()));
    }

    /**
     * A question on the panel: play hides the layer, back runs onBack.
     */
    protected void attachQuestion(final String question, final Runnable onBack) {
        attachPanel(question);
        attachButton(new GrowButton(300f, BUTTON_Y, getButtonTexture(ResourceManager.MENU_BTN_PLAY)) {
            @Override
            public void onClick() {
                onHideLayer();
            }
        });
        attachButton(new GrowButton(500f, BUTTON_Y, getButtonTexture(ResourceManager.MENU_BTN_BACK)) {
            @Override
            public void onClick() {
                onBack.run();
            }
        });
    }

    protected void attachButton(final Sprite button) {
        attachChild(button);
        registerTouchArea(button);
    }

    protected static ITextureRegion getMenuTexture(final String name) {
        return ResourceManager.getTextureRegion(TextureTypeEnum.MENU, name);
    }

    /**
     * A button's art in the language that ResourceManager read at setup, picked as the menus pick theirs.
     */
    protected static ITextureRegion getButtonTexture(final String name) {
        return getMenuTexture(ResourceManager.getInstance().languageCode.equals("vi") ? name + "_vi" : name);
    }
}
