/*
 * Moves the sunshine entity by a fraction vx of each camera move and recycles it once it leaves
 * the view on the left. cameraLeft holds the previous camera left edge between updates; reset sets
 * it to 0. On passing the left edge the entity jumps far ahead and is hidden, and it is shown
 * again at the first update where its x is left of the camera's right edge.
 */
package com.prirevan.xscape.scene;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.ScreenConfig;

public class SunshineScriptComponent extends Component implements SystemMsgCameraUpdate.Handler {
    private float cameraLeft;
    private float vx;
    private boolean isVisible = true;

    @Override
    public void reset() {
        isVisible = true;
        cameraLeft = 0;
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

    public static SunshineScriptComponent acquire(float vx) {
        final SunshineScriptComponent data = EnginePool.acquire(SunshineScriptComponent.class);
        data.vx = vx;
        return data;
    }

    @Override
    public void onCameraUpdated(SystemMsgCameraUpdate header) {
        float left = Engine.systemCameraRegion.left;
        float right = Engine.systemCameraRegion.right;
        float dx = (left - cameraLeft) * vx;
        // A stored value of 0 counts as no earlier update, so the first event after reset only
        // records the camera position instead of moving the entity by the whole camera offset.
        if (cameraLeft != 0) {
            entity.x += dx;
        }
        cameraLeft = left;
        if (entity.x + entity.width < left) {
            // Jumps 18 screen widths plus the entity's width ahead; e.g. with an 800-pixel screen
            // and a 100-pixel entity it moves 14,500 pixels right.
            entity.x += ScreenConfig.WIDTH * 18 + entity.width;
            isVisible = false;
            entity.setVisibility(isVisible);
        } else if (entity.x < right) {
            if (!isVisible) {
                isVisible = true;
                entity.setVisibility(isVisible);
            }
        }
    }
}
