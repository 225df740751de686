/*
 * Spawns the achievement screen's background as a single UI-layer entity. It is sized from the
 * background texture and the given scale, and drawn by a RenderComponent.
 */
package com.prirevan.xscape.achievement;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class AchievementBackground implements Spawner {
    /**
     * Both the region and the layer ID are static. They are fetched once when the class loads and
     * shared by every background spawned.
     */
    private static final TextureRegion region = Assets.getTextureRegion(Res.ACH_BACKGROUND);
    private static final int renderingLayerId = RenderingLayers.UI.getID();

    @Override
    public void dispose() {

    }

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        Entity e = Entity.acquire(x, y, region, scale);
        e.addComponent(RenderComponent.acquire(region, renderingLayerId));
        e.registerForCreation();
        return e;
    }
}
