/*
 * Creates a lava entity sized from a shared texture region at the given scale, with a render slot
 * and a script that grows the lava against a parent, then queues it for creation.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class VolcanoLava {
	/**
	 * Loaded once when the class initializes and shared by every lava spawned.
	 */
	private static final TextureRegion region = Assets.getTextureRegion(Res.VOLCANO_LAVA);
    private static int renderingLayerId = RenderingLayers.VOLCANO_LAVA.getID();

	public static Entity spawn(float x, float y, float scaleFactor, Entity parent) {
        Entity entity = Entity.acquire(x, y, region, scaleFactor);

        entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
        entity.addComponent(VolcanoLavaScriptComponent.acquire(parent, region));

        entity.registerForCreation();

        return entity;
	}
}
