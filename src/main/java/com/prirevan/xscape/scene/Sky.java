/*
 * Spawns the sky backdrop as one entity drawn on the sky layer and kept level with the camera by
 * SkyScriptComponent. The scale and type arguments are not used.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.ScreenConfig;

public class Sky implements Spawner {
    private static final TextureRegion region = Assets.getTextureRegion(Res.SKY);
    private static final int renderingLayerId = RenderingLayers.SKY.getID();

    @Override
    public void dispose() {

    }

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        // Width comes from ScreenConfig.WIDTH, not from the region, so the sky spans one screen
        // whatever the texture width; the height is the unscaled texture height.
        final Entity entity = Entity.acquire(x, y, ScreenConfig.WIDTH, region.getRegionHeight());
        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(SkyScriptComponent.acquire());
        entity.registerForCreation();
        return entity;
    }
}
