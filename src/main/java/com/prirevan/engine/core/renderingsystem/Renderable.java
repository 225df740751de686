package com.prirevan.engine.core.renderingsystem;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/** An object the rendering system can draw to the screen. */
public interface Renderable {

	/** Renders the object to the current batch. */
	public void render(SpriteBatch batch);

	/** Renders debug lines to the current batch. */
	public void renderDebugLines(ShapeRenderer shapeRenderer);

	/** Gets the rendering layer of this renderable */
	public int getLayer();
}
