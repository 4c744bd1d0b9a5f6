/* Stand-in for AndEngine's IResolutionPolicy (AndEngine is served by no registry here): how the camera fills the screen. */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
