/* Stand-in for AndEngine's EntityBackground (AndEngine is served by no registry here): an entity drawn behind a scene. */
package org.andengine.entity.scene.background;

import org.andengine.entity.IEntity;

public class EntityBackground extends Background {

    private final IEntity mEntity;

    public EntityBackground(final IEntity pEntity) {
        super(0, 0, 0);
        this.mEntity = pEntity;
    }
}
