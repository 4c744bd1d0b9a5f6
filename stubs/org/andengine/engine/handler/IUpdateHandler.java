/* Stand-in for AndEngine's IUpdateHandler (AndEngine is served by no registry here): what an engine or entity calls each tick. */
package org.andengine.engine.handler;

public interface IUpdateHandler {

    void onUpdate(float pSecondsElapsed);

    void reset();
}
