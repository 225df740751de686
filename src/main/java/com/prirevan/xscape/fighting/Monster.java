/*
 * Spawns a fight monster type as a plain enemy sprite on the ENEMIES_AND_TOOLS layer, with
 * movement and animation components but no script, so nothing here removes it.
 */
package com.prirevan.xscape.fighting;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;

public class Monster {

    private final static int renderingLayerId = RenderingLayers.ENEMIES_AND_TOOLS.getID();

    public static Entity spawn(float x, float y, float scale, FightingMonster.Type type) {
        TextureRegion region = type.getNormalRegion();

        float h = region.getRegionHeight() * scale;
        // Places the sprite 0.8 of its scaled height below y: region height 100 at scale 2 gives h
        // 200, so y 500 becomes 340.
        Entity entity = Entity.acquire(x, y - h * 0.8f, region, scale);

        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(MovementComponent.acquire(0, 80f));
        entity.addComponent(AnimationComponent.acquire(scale));

        entity.registerForCreation();

        return entity;
    }
}
