/*
 * Draws its region like a plain RenderComponent but tinted with a fixed Color, set when the
 * component is acquired from the pool.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.engine.core.utils.EnginePool;

public class ColorRenderComponent extends RenderComponent {
	private Color color;

	@Override
	public void render(SpriteBatch spriteBatch) {
		spriteBatch.setColor(color);
		super.render(spriteBatch);
		// Sets the batch back to white rather than to its earlier color, so anything drawn
		// afterwards is untinted.
		spriteBatch.setColor(Color.WHITE);
	}

	public static ColorRenderComponent acquire(TextureRegion textureRegion, int renderingLayerId, Color color) {
		ColorRenderComponent colorRenderComponent = EnginePool.acquire(ColorRenderComponent.class);
		colorRenderComponent.textureRegion = textureRegion;
		colorRenderComponent.color = color;
		colorRenderComponent.renderingLayerId = renderingLayerId;
		return colorRenderComponent;
	}
}
