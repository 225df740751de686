package com.prirevan.engine.core.units;

import com.prirevan.engine.core.utils.Poolable;

/**
 * The base unit component. Components are attached to an {@link Entity},
 * taken from the engine object pool and loaded and unloaded together
 * with their entity.
 */
public abstract class Component implements Poolable {

    // the entity this component belongs
    protected Entity entity;

    /**
     * Method called when the component is loaded into the engine
     * process. Override if needed, but always call the super() first
     *
     * @param entity the entity this component belongs to
     */
    public void onLoad(Entity entity) {
        // Subclasses call this first, so entity is available in the rest of their onLoad.
        this.entity = entity;
    }

    /**
     * Method called when the component is removed from the engine
     * and will no longer be affected by engine's updates
     */
    public void onUnload() {
        // A null entity marks the component as unloaded; Entity.removeComponent checks this.
        entity = null;
    }
}
