/*
 * Script that makes one fragment fall when the rock breaks. A BREAK_ROCK message schedules drop on
 * this component's own Timer, after a delay chosen by type. drop then sets velocity, a gravity
 * scale of 0.15 and an angular velocity. onUnload clears the timer and unsubscribes, so a pooled
 * instance carries no pending drop into its next use. acquire sets type and reset clears it; type
 * must be non-null when a message arrives, because switching on a null enum throws.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgPhysics;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.messages.GameMsgTrigger;

import java.util.Random;

public class PlatformRunningFragmentScriptComponent extends Component implements GameMsgTrigger.Handler {
    private PlatformRunningFragment.Type type;
    private Random random = new Random();
    private Timer timer = new Timer();
    private Timer.Task callback = new Timer.Task() {
        @Override
        public void run() {
            drop();
        }
    };

    @Override
    public void reset() {
        type = null;
    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);

        EventSystem.subscribe(GameMsgTrigger.class, this);

        if (type == PlatformRunningFragment.Type.TYPE_ROCK) {
            // Rock fragments stay hidden until drop makes them visible.
            entity.setVisibility(false);
        }
    }

    @Override
    public void onUnload() {
        super.onUnload();

        timer.clear();
        EventSystem.unsubscribe(GameMsgTrigger.class, this);
    }

    @Override
    public void onTrigger(GameMsgTrigger msg) {
        switch (msg) {
            case BREAK_ROCK:
                float time = 0;
                // Delays are in seconds: TYPE3 and TYPE_ROCK go first at 0.2, TYPE4 next at 0.4,
                // and TYPE2 last at 0.6, so the pieces fall in a staggered order.
                switch (type) {
                    case TYPE2:
                        time = 0.6f;
                        break;

                    case TYPE3:
                        time = 0.2f;
                        break;

                    case TYPE4:
                        time = 0.4f;
                        break;

                    case TYPE_ROCK:
                        time = 0.2f;
                        break;
                }

                timer.scheduleTask(callback, time);
                break;
        }
    }

    private void drop() {
        // The defaults are a slight downward push (vy = -3.6/360 = -0.01) with no sideways motion
        // or spin. TYPE2 and TYPE4 keep them, while TYPE3 gets vx 0.5 and va -0.2.
        float vx = 0f, vy = -3.6f/360, va = 0f;
        switch (type) {
            case TYPE2:
                break;

            case TYPE3:
                vx = 180f/360;
                va = -72f/360;
                break;

            case TYPE4:
                break;

            case TYPE_ROCK:
                // The rock gets vx in [0.5, 1.5) and vy in (-1, 0] from nextFloat.
                vx = 180f/360 + random.nextFloat();
                vy = -random.nextFloat()*(360f/360);
                entity.setVisibility(true);
                break;
        }
        entity.phyModifyVelocity(vx, vy);
        EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, 0.15f).publish(entity);
        EntityMsgPhysics.newMsg(EntityMsgPhysics.MODIFY_VA, va).publish(entity);
    }

    public static PlatformRunningFragmentScriptComponent acquire(PlatformRunningFragment.Type type) {
        PlatformRunningFragmentScriptComponent comp = EnginePool.acquire(PlatformRunningFragmentScriptComponent.class);
        comp.type = type;
        return comp;
    }
}
