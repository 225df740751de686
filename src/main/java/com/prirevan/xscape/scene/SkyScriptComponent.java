/*
 * Keeps the sky entity's x equal to the camera's left edge on every camera update, so the backdrop
 * stays in view as the camera scrolls; y is never changed. The subscription is made in onLoad and
 * removed in onUnload.
 */
package com.prirevan.xscape.scene;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;

public class SkyScriptComponent extends Component implements SystemMsgCameraUpdate.Handler {
    @Override
    public void reset() {

    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        EventSystem.subscribe(SystemMsgCameraUpdate.class, this);
    }

    @Override
    public void onUnload() {
        super.onUnload();
        EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);
    }

    @Override
    public void onCameraUpdated(SystemMsgCameraUpdate header) {
        // Assigning rather than adding means the sky cannot drift from the camera even if some
        // updates are missed.
        this.entity.x = Engine.systemCameraRegion.left;
    }

    public static SkyScriptComponent acquire() {
        return EnginePool.acquire(SkyScriptComponent.class);
    }
}
