/*
 * Spawns a sunshine entity on its own rendering layer, sized from its texture and scale, with a
 * SunshineScriptComponent that moves it by half of each camera move.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class Sunshine implements Spawner {
    private static final TextureRegion region = Assets.getTextureRegion(Res.SUNSHINE);
    private static final int renderingLayerId = RenderingLayers.SUNSHINE.getID();

    @Override
    public void dispose() {

    }

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        final Entity entity = Entity.acquire(x, y, region, scale);
        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        // With 0.5, a camera step of 100 pixels moves the sunshine 50 pixels in the same
        // direction.
        entity.addComponent(SunshineScriptComponent.acquire(0.5f));
        entity.registerForCreation();
        return entity;
    }
}
