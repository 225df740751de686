/*
 * Spawner for a UI camera entity. spawn creates a zero-size entity at the given position, attaches
 * a CameraComponent and registers the entity; scale and type are ignored.
 */
package com.prirevan.engine.app.ui;

import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.CameraComponent;
import com.prirevan.engine.core.units.Entity;

public class UICamera implements Spawner {

    public UICamera() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        Entity camera = Entity.acquire(x, y, 0, 0);
        CameraComponent cam = CameraComponent.acquire(true, 0);
        camera.addComponent(cam);
        camera.registerForCreation();
        return camera;
    }
}
