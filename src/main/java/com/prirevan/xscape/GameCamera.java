package com.prirevan.xscape;

import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.CameraComponent;
import com.prirevan.engine.core.units.Entity;

public class GameCamera implements Spawner {

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        // The camera entity is placed at the spawn point; scale and type are not used.
        Entity entity = Entity.acquire(x, y, 0.0f, 0.0f);

        entity.addComponent(GameCameraScriptComponent.acquire());
        // LAYERS - 1 is the highest layer index.
        entity.addComponent(CameraComponent.acquire(true, RenderingLayers.LAYERS - 1));

        entity.registerForCreation();

        return entity;
    }

    @Override
    public void dispose() {
    }

}
