/*
 * Scrolls its camera entity left on every tick and wraps it back. It registers for ticks on load
 * and deregisters on unload.
 */
package com.prirevan.xscape.fighting;

import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgCamera;
import com.prirevan.engine.core.utils.EnginePool;

public class MonsterBackgroundCameraScriptComponent extends Component implements IUpdatable {


    @Override
    public void reset() {

    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();
    }

    @Override
    public void onUnload() {
        super.onUnload();
        SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
    }

    public static MonsterBackgroundCameraScriptComponent acquire() {
        return EnginePool.acquire(MonsterBackgroundCameraScriptComponent.class);
    }

    @Override
    public void update(float dt) {
        // Speed is 1500 units per second, so at dt 0.016 x drops by 24.
        this.entity.x -= 1500 * dt;
        if(this.entity.x < -400) {
            // Wraps to exactly 400 and drops any overshoot; one sweep of 800 units takes about
            // 0.53 seconds.
            this.entity.x = 400;
        }
        // Published every tick so the camera follows the new x.
        EntityMsgCamera.newMsg(EntityMsgCamera.UPDATE_CAMERA).publish(this.entity);
    }
}
