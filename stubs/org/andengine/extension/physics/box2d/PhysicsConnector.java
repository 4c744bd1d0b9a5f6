/* Stand-in for AndEngine's Box2D extension PhysicsConnector (served by no registry here): moves an entity to its body after each step. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsConnector {

    private final Entity mEntity;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    public PhysicsConnector(final Entity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
        this.mEntity = pEntity;
        this.mBody = pBody;
        this.mUpdatePosition = pUpdatePosition;
        this.mUpdateRotation = pUpdateRotation;
    }

    void onUpdate() {
        if (this.mUpdatePosition) {
            final Vector2 position = this.mBody.getPosition();
            this.mEntity.setPosition(position.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, position.y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        }
        if (this.mUpdateRotation) {
            // Box2D turns counter-clockwise in radians, AndEngine clockwise in degrees.
            this.mEntity.setRotation((float) -Math.toDegrees(this.mBody.getAngle()));
        }
    }
}
