/*
 * Spawns the achievement grid as a zero-sized entity at the placement point. It carries an
 * AchievementRenderComponent on the UI layer, and its scale and type arguments are ignored.
 */
package com.prirevan.xscape.achievement;

import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.RenderingLayers;

public class AchievementRenderer implements Spawner {

    @Override
    public void dispose() {

    }

    @Override
    public Entity spawn(float x, float y, float ignored, int ignored2) {
        Entity e = Entity.acquire(x, y, 0, 0);
        e.addComponent(AchievementRenderComponent.acquire(null, RenderingLayers.UI.getID()));
        e.registerForCreation();
        return e;
    }
}
