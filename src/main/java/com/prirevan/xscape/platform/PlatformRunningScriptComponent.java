/*
 * Removes the running platform's entity four seconds after a BREAK_ROCK message, using libGDX's
 * shared Timer. The component subscribes on load and drops the subscription on unload.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.messages.GameMsgTrigger;

public class PlatformRunningScriptComponent extends Component implements GameMsgTrigger.Handler {
    private Timer.Task task = new Timer.Task() {
        @Override
        public void run() {
            entity.registerForRemoval();
        }
    };

    /**
     * There is nothing to clear, since the only state is the task, which onUnload cancels.
     */
    @Override
    public void reset() {
    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);

        EventSystem.subscribe(GameMsgTrigger.class, this);
    }

    @Override
    public void onTrigger(GameMsgTrigger msg) {
        switch (msg) {
            case BREAK_ROCK:
                // The task calls registerForRemoval on whatever entity this component is attached
                // to when the task fires.
                Timer.schedule(task, 4);
                break;
        }
    }

    @Override
    public void onUnload() {
        super.onUnload();

        EventSystem.unsubscribe(GameMsgTrigger.class, this);
        // A platform unloaded before its removal is due must not remove the entity's next user.
        task.cancel();
    }

    public static PlatformRunningScriptComponent acquire() {
        return EnginePool.acquire(PlatformRunningScriptComponent.class);
    }
}
