/*
 * Spawns a zero-sized camera entity at the given position, bound to the MONSTER rendering layer
 * that FightingMonster draws on. It has no script, so it stays where it was placed.
 */
package com.prirevan.xscape.fighting;

import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.CameraComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.RenderingLayers;

public class FightingCamera implements Spawner {


    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        Entity entity = Entity.acquire(x, y, 0f, 0f);
        entity.addComponent(CameraComponent.acquire(false, RenderingLayers.MONSTER.getID()));
        entity.registerForCreation();
        return entity;
    }

    @Override
    public void dispose() {
    }
}
