/* Stand-in for AndEngine's FillResolutionPolicy (AndEngine is served by no registry here): the camera stretches over the whole view. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
