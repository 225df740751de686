/*
 * Spawns one debris piece of a destroyed enemy. The piece is an entity drawn with a single texture
 * region on the enemies-and-tools layer and moved at a fixed velocity. It also carries a script
 * that removes it a few seconds after loading. SimpleEnemyScriptComponent calls spawn once per
 * cell of a split enemy texture.
 */
package com.prirevan.xscape.enemies;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;

public class EnemyFragment
{
    private static final int renderingLayerId = RenderingLayers.ENEMIES_AND_TOOLS.getID();

    public Entity spawn(float x, float y, float scale, TextureRegion textureRegion, float vx, float vy)
    {
        // The region sets the entity's initial size together with the scale; the RenderComponent
        // below draws that same region.
        Entity e = Entity.acquire(x, y, textureRegion, scale);

        RenderComponent renderComponent = RenderComponent.acquire(textureRegion, renderingLayerId);
        e.addComponent(renderComponent);

        MovementComponent movementComponent = MovementComponent.acquire(vx, vy);
        e.addComponent(movementComponent);

        EnemyFragmentScriptComponent script = EnemyFragmentScriptComponent.acquire();
        e.addComponent(script);

        // Components are attached before this call, so the entity enters the engine fully
        // assembled and onLoad of the fragment script can start its timer.
        e.registerForCreation();

        return e;
    }
}
