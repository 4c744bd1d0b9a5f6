/* Stand-in for AndEngine's UpdateHandlerList (AndEngine is served by no registry here): handlers that may add or remove handlers while they run. */
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> {

    public void onUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this)) {
            // A handler that an earlier one removed in this update does not run.
            if (this.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
    }
}
