/*
 * Plays the spray animation when the entity loads and removes the entity when an iteration of that
 * animation ends.
 */
package com.prirevan.xscape.scene;

import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;

public class DropSprayScriptComponent extends Component {

    /**
     * Reads the entity field at call time, so it acts on whichever entity this pooled component
     * currently belongs to.
     */
    private AnimationComponent.AnimationCallback callback = new AnimationComponent.AnimationCallback() {
        @Override
        public void onIterationFinished(String animationName) {
            entity.registerForRemoval();
        }
    };

    @Override
    public void reset() {
    }

    @Override
    public void onLoad(Entity e) {
        super.onLoad(e);
        e.playAnimation(Res.DROP_SPRAY, false, callback);
    }

    public static DropSprayScriptComponent acquire() {
        return EnginePool.acquire(DropSprayScriptComponent.class);
    }

}
