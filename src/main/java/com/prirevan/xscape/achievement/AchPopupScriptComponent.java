package com.prirevan.xscape.achievement;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;

public class AchPopupScriptComponent extends Component {
    private float duration;

    /**
     * Each pooled instance has one task. When it fires, it removes whichever entity this component
     * is attached to at that moment; none once the component is unloaded, as a task that the timer
     * handed on before the entities were recycled still runs.
     */
    private Timer.Task task = new Timer.Task() {
        @Override
        public void run() {
            if (entity != null)
                entity.registerForRemoval();
        }
    };

    @Override
    public void reset() {
        duration = 0;
    }

    @Override
    public void onLoad(Entity e) {
        super.onLoad(e);

        // The delay is in seconds and must be set through acquire, because reset sets it to zero.
        Timer.schedule(task, duration);
    }

    public static AchPopupScriptComponent acquire(float duration) {
        AchPopupScriptComponent c = EnginePool.acquire(AchPopupScriptComponent.class);
        c.duration = duration;
        return c;
    }
}
