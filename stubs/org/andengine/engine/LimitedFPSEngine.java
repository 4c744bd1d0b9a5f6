/* Stand-in for AndEngine's LimitedFPSEngine (AndEngine is served by no registry here): an engine that ticks at most pFramesPerSecond times a second. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {

    private final long mFrameMillis;

    public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
        super(pEngineOptions);
        this.mFrameMillis = 1000 / pFramesPerSecond;
    }

    @Override
    protected long getFrameMillis() {
        return this.mFrameMillis;
    }
}
