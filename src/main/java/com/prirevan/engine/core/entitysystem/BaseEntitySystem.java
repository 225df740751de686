/*
 * Keeps the set of live entities. SystemMsgEntity messages request creation and removal, but the
 * changes are applied only in update. Each update first unloads marked entities and releases them
 * to EnginePool, then loads pending ones and adds them. RECYCLE_ALL_ENTITY instead empties all
 * three sets at once, publishes a script removal message and clears the shared Timer. getEntity
 * searches only the live set, so an entity registered this frame cannot be found until after the
 * next update.
 */
package com.prirevan.engine.core.entitysystem;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityName;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.engine.core.utils.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class BaseEntitySystem implements IEntitySystem,
                                                SystemMsgEntity.Handler {

    private static final String LOG_TAG = "EntityManager";

    /**
     * HashSet iteration order is unspecified, so which of several matching entities getEntity
     * returns is not fixed.
     */
    private final Set<Entity> entityList = new HashSet<>();
    /**
     * LinkedHashSet keeps insertion order, so onLoad runs in registration order. Both pending sets
     * ignore duplicate registrations of the same entity.
     */
    private final Set<Entity> addList = new LinkedHashSet<>();
    private final Set<Entity> removalList = new HashSet<>();

    public BaseEntitySystem() {
        EventSystem.subscribe(SystemMsgEntity.class, this);
    }

    @Override
    public void update(float delta) {

        // Process All Removals
        for (Entity entity : removalList) {
            if (entity.name != null) {
                Log.debug(LOG_TAG, "Entity Removed: " + entity);
            }
            entity.onUnload();
            EnginePool.release(entity);
        }
        // The live set changes only after the loop, and removals finish before the additions
        // below, so every marked entity is unloaded before any pending entity is loaded.
        entityList.removeAll(removalList);
        removalList.clear();

        // Add the Addable Entities
        for (Entity entity : addList) {
            entity.onLoad();
            if (entity.name != null) {
                Log.debug(LOG_TAG, "Entity Added: " + entity);
            }
        }
        entityList.addAll(addList);
        addList.clear();
    }

    @Override
    public void onRegisterEntity(final SystemMsgEntity msg,final Entity entity) {

        switch (msg) {
            case REGISTER_FOR_CREATION: {
                addList.add(entity);
                break;
            }

            case REGISTER_FOR_REMOVAL: {
                // Because the set ignores duplicates, an entity marked twice in one frame is
                // unloaded and released once.
                removalList.add(entity);
                break;
            }

            // Obj1 is discarded
            case RECYCLE_ALL_ENTITY:
                recycleAll();
                break;
        }
    }

    /**
     * Recycle a list of entities
     * @param list entities to unload and release; cleared afterwards
     */
    private void recycleList(Set<Entity> list) {

        for (Entity entity : list) {
            entity.onUnload();
            EnginePool.release(entity);
        }
        list.clear();
    }

    /**
     * Recycles all entities including script system
     */
    private void recycleAll() {

        // Live entities get onUnload before release. Pending additions below are only released,
        // because onLoad never ran for them.
        recycleList(entityList);

        // Marked entities that were live have just been unloaded and released above, so this set
        // is only emptied.
        removalList.clear();

        // Clear all pending additions entities from the pool
        for (Entity entity : addList) {
            EnginePool.release(entity);
        }
        addList.clear();

        // Remove and recycle all Scripts
        SystemMsgScript.newMsg(SystemMsgScript.REMOVALL_ALL).publish();

        // This clears every task scheduled on the global libGDX Timer instance, not only tasks
        // tied to entities.
        Timer.instance().clear();
        Log.debug(LOG_TAG, "ALL ENTITY REMOVED!");
    }

    @Override
    public Entity getEntity(EntityName name, int index) {

        Entity entity;
        Iterator<Entity> iterator = entityList.iterator();

        while (iterator.hasNext()) {
            entity = iterator.next();
            // The name is compared by reference, and an index of -1 matches any index. For
            // example, getEntity(n, -1) returns the first entity named n in set iteration order.
            if (entity.name == name &&
                    (entity.index == index || index == -1)) {
                return entity;
            }
        }

        // This is reached when no live entity matches, including one still waiting in the pending
        // set.
        return null;
    }
}
