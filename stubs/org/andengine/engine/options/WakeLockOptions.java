/* Stand-in for AndEngine's WakeLockOptions (AndEngine is served by no registry here). */
package org.andengine.engine.options;

public enum WakeLockOptions {
    SCREEN_ON
}
