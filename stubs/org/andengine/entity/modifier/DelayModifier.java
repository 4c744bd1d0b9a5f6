/* Stand-in for AndEngine's DelayModifier (AndEngine is served by no registry here): lets its duration pass and changes nothing. */
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {

    public DelayModifier(final float pDuration) {
        super(pDuration);
    }
}
