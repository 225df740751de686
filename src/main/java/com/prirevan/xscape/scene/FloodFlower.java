/*
 * Spawns a flood flower entity on a rendering layer chosen per spawner instance, passing its
 * position, layer and scale on to FloodFlowerScriptComponent.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class FloodFlower implements Spawner {

    /**
     * Shared by all instances and set in the static block from the first flower frame when the
     * class is first used, so assets must be loaded by then.
     */
    private static final TextureRegion region;
    /**
     * Fixed at construction; every flower this instance spawns is drawn on this layer.
     */
    private RenderingLayers layer;

    static {
        region = Assets.getTextureRegionList(Res.FLOOD_FLOWER).get(0);
    }

    public FloodFlower(RenderingLayers layer) {
        this.layer = layer;
    }

    @Override
    public Entity spawn(float x, float y, float scale, int id) {
        final Entity entity = Entity.acquire(x, y, region, scale);
        entity.addComponent(RenderComponent.acquire(region, layer.getID()));
        entity.addComponent(FloodFlowerScriptComponent.acquire(x, y, layer, scale));
        entity.registerForCreation();
        return entity;
    }

    @Override
    public void dispose() {

    }

}
