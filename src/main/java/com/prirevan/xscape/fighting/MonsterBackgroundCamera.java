/*
 * Spawns a zero-sized camera on the MONSTER_BG layer together with a script that scrolls it, so
 * MonsterBackgroundPiece sprites on that layer appear to move.
 */
package com.prirevan.xscape.fighting;

import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.CameraComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.RenderingLayers;

public class MonsterBackgroundCamera implements Spawner {

    @Override
    public void dispose() {
    }

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        Entity entity = Entity.acquire(x, y, 0f, 0f);
        entity.addComponent(CameraComponent.acquire(false, RenderingLayers.MONSTER_BG.getID()));
        entity.addComponent(MonsterBackgroundCameraScriptComponent.acquire());
        entity.registerForCreation();
        return entity;
    }
}
