/* Stand-in for AndEngine's ScreenOrientation (AndEngine is served by no registry here). */
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_SENSOR
}
