/* Stand-in for AndEngine's HorizontalAlign (AndEngine is served by no registry here). */
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    LEFT
}
