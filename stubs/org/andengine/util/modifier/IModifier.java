/* Stand-in for AndEngine's IModifier (AndEngine is served by no registry here): a change over time that tells its listeners when it starts and finishes. */
package org.andengine.util.modifier;

public interface IModifier<T> {

    interface IModifierListener<T> {

        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
