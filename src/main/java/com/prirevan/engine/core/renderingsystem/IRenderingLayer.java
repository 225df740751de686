package com.prirevan.engine.core.renderingsystem;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/** Interface for a layer of renderables which share the same camera. Renderables
 * will be rendered in the order of when they join. The last joined object will
 * be rendered at the top of the layer. */
public interface IRenderingLayer {

	/** Called by the rendering system to draw the graphics. */
	public void render(SpriteBatch spriteBatch);

	/** Called by the rendering system to draw the debug lines. */
	public void renderDebugLines(ShapeRenderer shapeRenderer);

	/** Called by the rendering system when an object is added */
	public void addRenderable(Renderable renderable);

	/** Called by the rendering system when an object is removed */
	public void removeRenderable(Renderable renderable);

	/** Called by the rendering system to set the active camera. */
	public void setCamera(OrthographicCamera camera);

	/** Called by the rendering system to print diagnostic information. */
	public void printStatistics();
}
