/*
 * Keeps a cloud at a fixed horizontal offset from the camera's left edge by reacting to camera
 * updates, leaving its vertical position untouched.
 */
package com.prirevan.xscape.scene;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;

public class BackgroundCloudScriptComponent extends Component implements SystemMsgCameraUpdate.Handler {

    /**
     * Offset from the camera's left edge, set from the spawn x in acquire and cleared by reset for
     * pooling.
     */
    private float x;

    @Override
    public void reset() {
        x = 0;
    }

    @Override
    public void onLoad(Entity e) {
        super.onLoad(e);
        EventSystem.subscribe(SystemMsgCameraUpdate.class, this);
    }

    /**
     * Pairs with the subscribe in onLoad so an unloaded, pooled component stops moving an entity.
     */
    @Override
    public void onUnload() {
        super.onUnload();
        EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);
    }

    @Override
    public void onCameraUpdated(SystemMsgCameraUpdate systemMsgCameraUpdate) {
        // With the camera's left edge at 500 and x at 120, the cloud is placed at 620.
        entity.x = Engine.systemCameraRegion.left + x;
    }

    public static BackgroundCloudScriptComponent acquire(float x) {
        final BackgroundCloudScriptComponent comp = EnginePool.acquire(BackgroundCloudScriptComponent.class);
        comp.x = x;
        return comp;
    }

}
