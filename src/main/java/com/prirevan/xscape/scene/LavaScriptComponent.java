/*
 * Keeps the lava entity level with the camera horizontally and starts the lava animation when the
 * component loads. The camera subscription made in onLoad is removed in onUnload, so the handler
 * only runs while the component is attached.
 */
package com.prirevan.xscape.scene;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;

public class LavaScriptComponent extends Component implements SystemMsgCameraUpdate.Handler{
    @Override
    public void reset() {
    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        EventSystem.subscribe(SystemMsgCameraUpdate.class, this);
        entity.playAnimation(Res.LAVA, true, null);
    }

    @Override
    public void onUnload() {
        super.onUnload();
        EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);
    }

    public static LavaScriptComponent acquire() {
        return EnginePool.acquire(LavaScriptComponent.class);
    }

    @Override
    public void onCameraUpdated(SystemMsgCameraUpdate header) {
        // Only x follows the camera; y keeps its spawn value, so the lava moves sideways with the
        // view but stays at a fixed height.
        this.entity.x = Engine.systemCameraRegion.left;
    }
}
