/*
 * Draws a row of texture regions, one for each entry of an index array, at the owning entity's
 * position, with each region sized to the entity's width and height. The component publishes
 * ADD_RENDERABLE on load and REMOVE_RENDERABLE on unload. The index array and visible length
 * arrive by EntityMsgLineTextRendering messages rather than setters. Alignment decides whether the
 * row grows rightward from entity.x or ends at it.
 */
package com.prirevan.engine.core.units;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.prirevan.engine.core.renderingsystem.Renderable;
import com.prirevan.engine.core.renderingsystem.SystemMsgRendering;
import com.prirevan.engine.core.utils.EnginePool;

public class LineTextRenderComponent<T extends TextureRegion> extends Component implements Renderable, EntityMsgLineTextRendering.Handler{
	private int renderingLayerId;
	/**
	 * Kept by reference from the message, so later writes by the sender show up on the next
	 * render; each of the first renderingSize entries must be a valid index into regions.
	 */
	private int[] indexArray;
	private int renderingSize;
	private Array<T> regions;
	private float space;
	private Alignment alignment = Alignment.LEFT;

	@Override
	public void reset() {
		this.renderingLayerId = 0;
		this.regions = null;
		this.space = 0;
		this.indexArray = null;
		this.renderingSize = 0;
		this.alignment = Alignment.LEFT;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		entity.subscribe(EntityMsgLineTextRendering.class, this);
		SystemMsgRendering.newMsg(SystemMsgRendering.ADD_RENDERABLE, this).publish();
	}
	
	@Override
	public void onUnload() {
		super.onUnload();
		SystemMsgRendering.newMsg(SystemMsgRendering.REMOVE_RENDERABLE, this).publish();
	}

	@Override
	public void render(SpriteBatch spriteBatch) {
		// Example with width 10, space 2 and three entries: LEFT draws at x, x+12 and x+24; RIGHT
		// draws the last entry at x-10, then x-22 and x-34, so the row ends at entity.x.
		float drawingX;
		if (this.alignment == Alignment.LEFT) {
			drawingX = entity.x;
			for (int i = 0; i < renderingSize; i++) {
				spriteBatch.draw(regions.get(indexArray[i]), drawingX, entity.y, entity.width,
						entity.height);
				drawingX += entity.width + space;
			}
		} else {
			drawingX = entity.x - entity.width;
			for (int i = (renderingSize - 1); i >= 0; i--) {
				spriteBatch.draw(regions.get(indexArray[i]), drawingX, entity.y, entity.width,
						entity.height);
				drawingX -= entity.width + space;
			}
		}
	}
	
	@Override
	public void renderDebugLines(ShapeRenderer shapeRenderer) {
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		// For the example in render, lineWidth is 10*3 + 2*2 = 34, which matches the span that
		// render draws.
		float lineWidth = entity.width * renderingSize + space * (renderingSize - 1);
		// With RIGHT, the line ends at entity.x.
		shapeRenderer.rect(alignment == Alignment.LEFT ? entity.x : entity.x - lineWidth, entity.y, lineWidth, entity.height);
		shapeRenderer.end();
	}
	
	@Override
	public int getLayer() {
		return renderingLayerId;
	}

	/**
	 * Stores regions by reference; the index array and its length are left for a later
	 * EntityMsgLineTextRendering message to supply.
	 */
	public static <T extends TextureRegion> LineTextRenderComponent<T> acquire(Array<T> regions, int renderingLayerId, Alignment align) {
		LineTextRenderComponent<T> result = EnginePool.acquire(LineTextRenderComponent.class);
		result.regions = regions;
		result.renderingLayerId = renderingLayerId;
		result.alignment = align;
		return result;
	}

	@Override
	public void onRenderingIndexArrayUpdate(EntityMsgLineTextRendering header,
			int[] indexArray, int renderingLength) {
		this.indexArray = indexArray;
		this.renderingSize = renderingLength;
	}
	
	public static enum Alignment{
		LEFT,
		RIGHT
	};
}
