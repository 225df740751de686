package com.prirevan.engine.core.entitysystem;

import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityName;

/**
 * Holds the live entities; scripts look them up here by name and index.
 */
public interface IEntitySystem extends IUpdatable {

    /**
     * Scripts use this to interract with other entities.
     * @param name name of the entity
     * @param index index of the entity, or -1 for any index
     * @return the first matching entity, or null if none
     */
    Entity getEntity(EntityName name, int index);

}
