/*
 * Drives a lava drop between two vertical bounds each tick and pins its x to one of two offsets
 * from the camera's left edge, moving to the next offset once per full cycle. It registers for
 * ticks and camera updates on load and withdraws both on unload, so an unused pooled instance
 * receives neither.
 */
package com.prirevan.xscape.scene;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;

public class DropLavaScriptComponent extends Component implements SystemMsgCameraUpdate.Handler, IUpdatable {

    /**
     * Offsets from the camera's left edge, used in order and wrapping back to the first.
     */
    private static float POS_X[] = {30.0f, 100.0f};


    private float upperBound;
    private float lowerBound;

    private int index = 0;

    /**
     * Set at the lower bound and cleared when the index advances, so the offset changes at most
     * once per bottom-to-top cycle even if y stays above upperBound for several ticks, and not on
     * the first rise after spawning.
     */
    private boolean isOKToChangePos = false;

    @Override
    public void reset() {
        upperBound = 0;
        lowerBound = 0;
        index = 0;
        isOKToChangePos = false;
    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        EventSystem.subscribe(SystemMsgCameraUpdate.class, this);

        SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();
    }

    @Override
    public void onUnload() {
        super.onUnload();
        EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);

        SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
    }

    public static DropLavaScriptComponent acquire(float lowerBound, float upperBound) {
        final DropLavaScriptComponent comp = EnginePool.acquire(DropLavaScriptComponent.class);
        comp.lowerBound = lowerBound;
        comp.upperBound = upperBound;
        return comp;
    }

    @Override
    public void onCameraUpdated(SystemMsgCameraUpdate systemMsgCameraUpdate) {
        entity.x = Engine.systemCameraRegion.left + POS_X[index];
    }

    private void reachUpperBound() {
        entity.updateVy(-DropLava.VELOCITY);

        if (isOKToChangePos) {
            isOKToChangePos = false;

            index++;
            if (index >= POS_X.length) {
                index = 0;
            }
        }
    }

    private void reachLowerBound() {
        entity.updateVy(DropLava.VELOCITY);
        isOKToChangePos = true;
    }

    /**
     * Below lowerBound the velocity becomes +VELOCITY and above upperBound -VELOCITY; between the
     * bounds it is left alone, so the drop turns only after crossing a bound.
     */
    @Override
    public void update(float deltaTimeScaled) {
        if (entity.y < lowerBound) {
            reachLowerBound();
        } else if (entity.y > upperBound) {
            reachUpperBound();
        }
    }

}
