/*
 * Spawns a lava drop with vertical velocity VELOCITY whose script keeps it moving back and forth
 * between its spawn height and a point above it.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class DropLava implements Spawner {

    /**
     * Speed shared with DropLavaScriptComponent, which flips its sign at each bound.
     */
    static final float VELOCITY = 20.0f;

    /**
     * Fetched at class initialisation, so the asset must already be loaded by then.
     */
    private static final TextureRegion region = Assets.getTextureRegion(Res.DROP_LAVA);
    private static final int renderingLayerId = RenderingLayers.LAVA.getID();

    @Override
    public Entity spawn(float x, float y, float worldScale, int id) {
        final Entity entity = Entity.acquire(x, y, region, worldScale);
        final float height = worldScale * region.getRegionHeight();
        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(MovementComponent.acquire(0, VELOCITY));
        // The range runs from the spawn y to 70% of the scaled height above it: with region height
        // 100 and worldScale 2, the upper bound is y + 140.
        entity.addComponent(DropLavaScriptComponent.acquire(y, y + 0.7f * height));
        entity.registerForCreation();
        return entity;
    }

    @Override
    public void dispose() {
    }

}
