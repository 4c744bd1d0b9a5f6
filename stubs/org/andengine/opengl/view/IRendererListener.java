/* Stand-in for AndEngine's IRendererListener (AndEngine is served by no registry here): what a render view reports to; nothing is rendered here. */
package org.andengine.opengl.view;

public interface IRendererListener {
}
