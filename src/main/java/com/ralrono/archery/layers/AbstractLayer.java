package com.ralrono.archery.layers;

import org.andengine.entity.scene.CameraScene;

/**
 * A layer shown over the current scene on the camera's HUD.
 */
public abstract class AbstractLayer extends CameraScene {

    /**
     * Hides the layer; the activity calls it on the back key.
     */
    public abstract void onHideLayer();
}
