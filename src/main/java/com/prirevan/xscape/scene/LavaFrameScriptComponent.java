/*
 * Drives a lava frame's physics body in a loop. The body is held without gravity until its start
 * offset has counted down; then it is moved to its start point, launched with a fixed velocity and
 * given gravity 1, and relaunched each time it falls below endY. Camera update events keep the
 * start x at the camera's left edge plus the spawn x, so each launch begins at the same place on
 * screen. Registration for ticks and camera events happens in onLoad and is undone in onUnload.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.math.Vector2;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.physicssystem.UnitConv;
import com.prirevan.engine.core.renderingsystem.SystemMsgCameraUpdate;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgPhysics;
import com.prirevan.engine.core.utils.EnginePool;

public class LavaFrameScriptComponent extends Component implements SystemMsgCameraUpdate.Handler, IUpdatable {
    private static final Vector2 VELOCITY = new Vector2(5f, 2f);

    private float startTimeOffset;
    private float x;
    private float y;
    private float endY;
    private float offsetX;

    @Override
    public void reset() {
    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        EventSystem.subscribe(SystemMsgCameraUpdate.class, this);
        SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();
        // Zero gravity keeps the frame where it spawned until its countdown ends.
        EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, 0f).publish(entity);
    }

    @Override
    public void onUnload() {
        super.onUnload();
        EventSystem.unsubscribe(SystemMsgCameraUpdate.class, this);
        SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
    }

    public static LavaFrameScriptComponent acquire(float x, float y, float endY, float startTimeOffset) {
        final LavaFrameScriptComponent data = EnginePool.acquire(LavaFrameScriptComponent.class);
        data.x = x;
        data.y = y;
        // offsetX keeps the spawn x, so camera updates rebuild x as camera left plus this offset,
        // both in physics units.
        data.offsetX = x;
        data.endY = endY;
        data.startTimeOffset = startTimeOffset;
        return data;
    }

    /**
     * Moves the body back to (x, y) at angle 0, where x already follows the camera, then sets
     * VELOCITY and publishes MODIFY_VA with -0.4.
     */
    private void resetBody() {
        EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_TRANSFORM, x, y, 0f).publish(entity);
        entity.phyModifyVelocity(VELOCITY.x, VELOCITY.y);
        EntityMsgPhysics.newMsg(EntityMsgPhysics.MODIFY_VA, -0.4f).publish(entity);
    }

    @Override
    public void onCameraUpdated(SystemMsgCameraUpdate header) {
        this.x = UnitConv.pixel2phy(Engine.systemCameraRegion.left) + offsetX;
    }

    @Override
    public void update(float delta) {
        // The countdown runs until it is below zero, also from zero. Crossing below zero launches
        // the frame once and restores gravity.
        if (startTimeOffset >= 0) {
            startTimeOffset -= delta;
            if (startTimeOffset < 0) {
                resetBody();
                EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, 1f).publish(entity);
            }
        } else if (UnitConv.pixel2phy(entity.y) < endY) {
            resetBody();
        }
    }
}
