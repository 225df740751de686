/*
 * Keeps one layer's renderables in the order they were added and draws them through an optional
 * camera. When a camera is set, its combined matrix is loaded into the sprite batch or shape
 * renderer before this layer draws. With no camera the renderer keeps whatever projection it last
 * had, which is the one set by a layer drawn earlier.
 */
package com.prirevan.engine.core.renderingsystem;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.prirevan.engine.core.utils.Log;

import java.util.LinkedList;
import java.util.List;

public class BaseRenderingLayer implements IRenderingLayer {

	private final List<Renderable> renderables;
	private OrthographicCamera camera;

	private final static String LOG_TAG = "BaseRenderingLayer";

	public BaseRenderingLayer() {
		renderables = new LinkedList<Renderable>();
	}

	@Override
	public void render(SpriteBatch spriteBatch) {
		if (camera != null) {
			spriteBatch.setProjectionMatrix(camera.combined);
		}

		// Earlier additions draw first, so the most recently added renderable appears on top
		// within this layer.
		for (Renderable renderable : renderables) {
			renderable.render(spriteBatch);
		}
	}

	@Override
	public void renderDebugLines(ShapeRenderer shapeRenderer) {
		if (camera != null) {
			shapeRenderer.setProjectionMatrix(camera.combined);
		}

		for (Renderable renderable : renderables) {
			renderable.renderDebugLines(shapeRenderer);
		}
	}

	@Override
	public void addRenderable(Renderable renderable) {
		renderables.add(renderable);
	}

	@Override
	public void removeRenderable(Renderable renderable) {
		// Removes the first equal entry; a renderable not in this layer is ignored.
		renderables.remove(renderable);
	}

	@Override
	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	@Override
	public void printStatistics() {
		// A missing camera prints as null.
		Log.info(LOG_TAG, "Renderables: " + renderables.size() + ", Camera="
				+ camera);
	}

}
