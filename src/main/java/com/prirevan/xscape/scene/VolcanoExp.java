/*
 * Creates a pooled effect entity that starts with no texture and carries a render slot on its own
 * layer, an animation component and a script that keeps it placed relative to a parent, then
 * queues it for creation.
 */
package com.prirevan.xscape.scene;

import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;

public class VolcanoExp {
	private static int renderingLayerId = RenderingLayers.VOLCANO_EXP.getID();

	public static Entity spawn(float x, float y, float scaleFactor, Entity parent) {
		Entity entity = Entity.acquire(x, y, 0, 0);

		entity.addComponent(RenderComponent.acquire(null, renderingLayerId));
		entity.addComponent(AnimationComponent.acquire(scaleFactor));
		entity.addComponent(VolcanoExpScriptComponent.acquire(parent));

		entity.registerForCreation();

		return entity;
	}
}
