/* Stand-in for AndEngine's IEntity (AndEngine is served by no registry here): the members this project and the modifiers call. */
package org.andengine.entity;

public interface IEntity {

    void setAlpha(float pAlpha);

    void setScale(float pScale);

    void dispose();
}
