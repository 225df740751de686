/*
 * Spawns the instruction-screen background: a pooled entity sized by the scaled instruction
 * texture, drawn on the UI rendering layer and registered for creation. It has no physics body,
 * and dispose has nothing to release.
 */
package com.prirevan.xscape.instruction;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class InstructionBackground implements Spawner {
    private static final TextureRegion region = Assets
	    .getTextureRegion(Res.INSTRUCTION);

    @Override
    public Entity spawn(float x, float y, float scale, int spawnContextKey) {
	Entity e = Entity.acquire(x, y, region, scale);
	e.addComponent(RenderComponent.acquire(region, RenderingLayers.UI.getID()));
	// Registration follows the render component so the entity is created with it attached.
	e.registerForCreation();
	return e;
    }

    @Override
    public void dispose() {
    }

}
