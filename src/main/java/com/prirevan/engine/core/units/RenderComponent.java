/*
 * Draws an entity's texture region into the sprite batch, with an optional alpha tint, rotation
 * and offset, and skips entities outside the camera's vertical range on nonzero layers. onLoad
 * publishes the component as a renderable and subscribes to the entity's rendering messages. Those
 * messages swap the texture, turn drawing on or off, and set the angle, offset or layer. onUnload
 * publishes its removal. acquire takes an instance from the engine pool and sets its texture and
 * layer.
 */
package com.prirevan.engine.core.units;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.renderingsystem.Renderable;
import com.prirevan.engine.core.renderingsystem.SystemMsgRendering;
import com.prirevan.engine.core.utils.EnginePool;

/**
 * The RenderComponent handles the render part of an entity. It registers
 * itself with the rendering system when loaded and removes itself when
 * unloaded.
 * 
 */
public class RenderComponent extends Component implements Renderable,
		EntityMsgRendering.Handler {

	private static final String LOG_TAG = RenderComponent.class.getSimpleName();

	protected TextureRegion textureRegion;
	protected int renderingLayerId;

	private float angle;
	private boolean isRendering;
	private float offsetX;
	private float offsetY;
	public float alpha;

	public RenderComponent() {
		this.isRendering = true;
		this.alpha = 1;
	}

	@Override
	public void reset() {
		this.textureRegion = null;
		this.renderingLayerId = 0;
		this.angle = 0;
		this.isRendering = true;
		this.offsetX = 0;
		this.offsetY = 0;
		this.alpha = 1;
	}

	private boolean isVerticallyVisible() {
		// Layer 0 is never culled. Other layers are hidden when fully above or below the camera.
		// Example: y = 100, offsetY = 0, height = 20: with top = 90 the entity is hidden since 100
		// > 90; with bottom = 130 it is hidden since 120 < 130.
		if (this.renderingLayerId == 0) {
			return true;
		} else {
			return !(this.entity.y + this.offsetY > Engine.systemCameraRegion.top)
					&& !(this.entity.y + this.offsetY + this.entity.height < Engine.systemCameraRegion.bottom);
		}
	}

	@Override
	public void render(SpriteBatch batch) {
		// A null texture skips drawing, so a component acquired without a texture draws nothing
		// until onUpdateTexture supplies one.
		if (this.isRendering && this.textureRegion != null
				&& this.isVerticallyVisible()) {

			// The tint is applied only when alpha differs from 1 and is set back to white
			// afterwards, so later draws in the same batch are not faded. The restore goes to
			// white, not to whatever color the batch had before.
			if (this.alpha != 1) {
				batch.setColor(1, 1, 1, this.alpha);
			}

			if (this.angle == 0) {
				batch.draw(this.textureRegion, this.entity.x + this.offsetX,
						this.entity.y + this.offsetY, this.entity.width,
						this.entity.height);
			} else {
				// Rotates by angle degrees around the point width/2, height/2 from the draw
				// position, which is the centre of the drawn rectangle, at scale 1.
				batch.draw(this.textureRegion, this.entity.x + this.offsetX,
						this.entity.y + this.offsetY,
						this.entity.width / 2,
						this.entity.height / 2, this.entity.width,
						this.entity.height, 1, 1, this.angle);
			}

			if (this.alpha != 1) {
				batch.setColor(Color.WHITE);
			}
		}
	}

	@Override
	public void renderDebugLines(ShapeRenderer renderer) {
		// Outlines only named entities, using the entity's position without the rendering offset.
		// Each call opens and closes its own line batch.
		if (this.isRendering && this.entity.name != null) {
			renderer.begin(ShapeRenderer.ShapeType.Line);
			renderer.rect(this.entity.x, this.entity.y, this.entity.width,
					this.entity.height);
			renderer.end();
		}
	}

	@Override
	public int getLayer() {
		return this.renderingLayerId;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		SystemMsgRendering.newMsg(SystemMsgRendering.ADD_RENDERABLE, this).publish();
		entity.subscribe(EntityMsgRendering.class, this);
	}

	@Override
	public void onUnload() {
		super.onUnload();
		SystemMsgRendering.newMsg(SystemMsgRendering.REMOVE_RENDERABLE, this).publish();
	}

	@Override
	public void onUpdateTexture(EntityMsgRendering header, TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}

	@Override
	public void onEnableDisableRendering(EntityMsgRendering header) {
		switch (header) {
		case ENABLE_RENDERING:
			this.isRendering = true;
			break;
		case DISABLE_RENDERING:
			this.isRendering = false;
			break;
		default:
			break;
		}
	}

	public static RenderComponent acquire(TextureRegion textureRegion,
			int renderingLayerId) {
		RenderComponent c = EnginePool.acquire(RenderComponent.class);
		c.textureRegion = textureRegion;
		c.renderingLayerId = renderingLayerId;
		return c;
	}

	@Override
	public void onUpdateAngle(EntityMsgRendering header, float angle) {
		switch (header) {
		case UPDATE_ANGLE:
			this.angle = angle;
			break;
		case UPDATE_ANGLE_DELTA:
			// Delta updates accumulate with no wrapping, so the angle can grow past 360.
			this.angle += angle;
			break;
		default:
			break;
		}
	}

	@Override
	public void onSetRenderingOffset(EntityMsgRendering header, float x, float y) {
		switch (header) {
		case SET_RENDERING_OFFSET:
			this.offsetX = x;
			this.offsetY = y;
			break;
		// Clears the offset regardless of the x and y passed in.
		case RESET_RENDERING_OFFSET:
			this.offsetX = 0;
			this.offsetY = 0;
			break;
		default:
			break;
		}
	}

	@Override
	public void onChangeRenderingLayer(EntityMsgRendering header, int renderingLayerId) {
		// The removal is published while renderingLayerId still holds the old layer, and the
		// re-add is published with the new one. Swapping these steps would send the removal with
		// the wrong layer.
		SystemMsgRendering.newMsg(SystemMsgRendering.REMOVE_RENDERABLE, this).publish();
		this.renderingLayerId = renderingLayerId;
		SystemMsgRendering.newMsg(SystemMsgRendering.ADD_RENDERABLE, this).publish();
	}

}
