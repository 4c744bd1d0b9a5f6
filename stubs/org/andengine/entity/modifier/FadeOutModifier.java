/* Stand-in for AndEngine's FadeOutModifier (AndEngine is served by no registry here): alpha from 1 to 0. */
package org.andengine.entity.modifier;

public class FadeOutModifier extends AlphaModifier {

    public FadeOutModifier(final float pDuration) {
        super(pDuration, 1, 0);
    }
}
