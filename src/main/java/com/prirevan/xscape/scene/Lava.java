/*
 * Spawns the lava backdrop as one entity on the lava rendering layer, with an animation component
 * scaled like the entity and a LavaScriptComponent that keeps it level with the camera's left
 * edge. The spawner keeps no per-spawn state, so dispose has nothing to free.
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

public class Lava implements Spawner {
    /**
     * Only the first region of the lava list is used, as the entity's starting size and its render
     * texture.
     */
    private static final TextureRegion region = Assets.getTextureRegionList(Res.LAVA).get(0);
    private static final int renderingLayerId = RenderingLayers.LAVA.getID();

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        final Entity entity = Entity.acquire(x, y, region, scale);
        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(AnimationComponent.acquire(scale));
        entity.addComponent(LavaScriptComponent.acquire());
        entity.registerForCreation();
        return entity;
    }

    @Override
    public void dispose() {
    }
}
