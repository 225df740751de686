package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

/**
 * Combo popup shown by Popup when its running combo reaches 200. Its score is 0, so it adds no
 * bonus of its own.
 */
public class Combo {
	
	private static final TextureRegion region = Assets.getTextureRegion(Res.COMBO);
	private static final int renderingLayerId = RenderingLayers.UI.getID();

	/**
	 * Creates a one-shot combo popup entity that drifts away and fades out.
	 * 
	 * @param x
	 *            x-coordinate
	 * @param y
	 *            y-coordinate
	 * @param scale
	 *            the scale
	 * @param duration
	 *            duration of entity
	 * @return a combo entity
	 */

	public static Entity spawn(float x, float y, float scale, float duration) {
		Entity entity = Entity.acquire(x, y, region, scale);

		RenderComponent renderComponent = RenderComponent.acquire(region,
				renderingLayerId);
		entity.addComponent(renderComponent);
		entity.addComponent(MovementComponent.acquire(-200f, 100f));
		// Score 0 makes the popup publish a zero bonus and fade at the slower 0.02 alpha step.
		entity.addComponent(PopupScriptComponent.acquire(duration, 0,
				renderComponent));

		entity.registerForCreation();
		return entity;
	}

}
