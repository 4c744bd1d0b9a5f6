/* Stand-in for AndEngine's HUD (AndEngine is served by no registry here): the camera's scene, over the engine's scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {

    public HUD() {
        this.setBackgroundEnabled(false);
    }
}
