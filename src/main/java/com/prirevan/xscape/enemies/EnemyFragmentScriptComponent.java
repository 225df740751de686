/*
 * Self-destruct timer for fragment entities. When the component is loaded onto an entity, a libGDX
 * Timer task fires after three seconds and registers that entity for removal.
 */
package com.prirevan.xscape.enemies;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;

public class EnemyFragmentScriptComponent extends Component
{
    private Timer.Task task = new Timer.Task()
    {
        @Override
        public void run()
        {
            // Reads the component's entity field when the task fires, not when it is scheduled.
            entity.registerForRemoval();
        }
    };

    @Override
    public void reset() {}

    @Override
    public void onLoad(Entity entity)
    {
        super.onLoad(entity);
        // The delay is in seconds.
        Timer.schedule(task, 3f);
    }

    public static EnemyFragmentScriptComponent acquire()
    {
        return EnginePool.acquire(EnemyFragmentScriptComponent.class);
    }

}
