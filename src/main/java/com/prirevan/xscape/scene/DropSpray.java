/*
 * Spawns a one-shot spray entity that starts on the first spray frame; its script plays the spray
 * animation and removes the entity when it finishes.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class DropSpray implements Spawner {

    /**
     * First frame of the list, used to size the entity and as its initial picture; fetched at
     * class initialisation, so assets must be loaded before then.
     */
    private static final TextureRegion region = Assets.getTextureRegionList(Res.DROP_SPRAY).get(0);
    private static final int renderingLayerId = RenderingLayers.ENEMIES_AND_TOOLS.getID();

    @Override
    public void dispose() {
    }

    @Override
    public Entity spawn(float x, float y, float worldScale, int id) {
        final Entity entity = Entity.acquire(x, y, region, worldScale);
        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(AnimationComponent.acquire(worldScale));
        entity.addComponent(DropSprayScriptComponent.acquire());
        entity.registerForCreation();
        return entity;
    }
}
