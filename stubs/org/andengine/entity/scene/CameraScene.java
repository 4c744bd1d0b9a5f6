/* Stand-in for AndEngine's CameraScene (AndEngine is served by no registry here): a scene in the camera's own coordinates. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {

    protected Camera mCamera;

    public void setCamera(final Camera pCamera) {
        this.mCamera = pCamera;
    }
}
