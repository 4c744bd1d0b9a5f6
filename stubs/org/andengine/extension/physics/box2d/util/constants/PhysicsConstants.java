/* Stand-in for AndEngine's Box2D extension PhysicsConstants (served by no registry here). */
package org.andengine.extension.physics.box2d;

public class PhysicsConstants {

    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
