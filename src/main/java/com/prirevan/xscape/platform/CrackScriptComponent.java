/*
 * Reveals a crack over time: on load it remembers the entity's position, subscribes to global
 * triggers and registers for ticks, then each tick after ACTOR_GO grows a private copy of the
 * crack region and resizes the entity to match. onLoad and onUnload must stay paired so that the
 * subscription and tick registration are both removed.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.messages.GameMsgTrigger;

/**
 * After ACTOR_GO, the crack is revealed gradually, growing by VELOCITY units per second up to its
 * region's height while its top edge stays fixed.
 */
public class CrackScriptComponent extends Component implements GameMsgTrigger.Handler, IUpdatable {
	private static final float VELOCITY = 200;
	/**
	 * Revealed height, from 0 up to the region's height; it is also the entity's height.
	 */
	private float height;
	/**
	 * Position captured at load; every resize is computed from it, not from the entity's current
	 * position.
	 */
	private float x, y;
	private boolean isGo;
	private TextureRegion region;
	/**
	 * Copy whose height is cut down each tick, leaving the shared region intact.
	 */
	private TextureRegion modified;

	@Override
	public void reset() {
		// Clears state so a pooled instance starts unrevealed and waiting for ACTOR_GO.
		region = null;
		modified = null;
		height = 0;
		x = 0;
		y = 0;
		isGo = false;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		x = entity.x;
		y = entity.y;
		EventSystem.subscribe(GameMsgTrigger.class, this);
		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();
		// Applied at once with height 0, so the crack has no visible height before ACTOR_GO.
		updateModifiedTextureRegion();
	}

	@Override
	public void onUnload() {
		super.onUnload();
		EventSystem.unsubscribe(GameMsgTrigger.class, this);
		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
	}

	public static CrackScriptComponent acquire(TextureRegion region) {
		CrackScriptComponent crackScriptComponent = EnginePool.acquire(CrackScriptComponent.class);
		crackScriptComponent.region = region;
		// A separate region per component, because Crack hands every crack the same static region.
		crackScriptComponent.modified = new TextureRegion(region);
		crackScriptComponent.height = 0;
		return crackScriptComponent;
	}

	@Override
	public void onTrigger(GameMsgTrigger header) {
		switch (header) {
			case ACTOR_GO:
				// Only ACTOR_GO matters, and nothing but reset clears the flag, so growth runs on
				// until the full height.
				isGo = true;
				break;
		}
	}

	@Override
	public void update(float deltaInSeconds) {
		if (isGo) {
			// At VELOCITY 200 and a 0.016 s frame the height grows by 3.2; a 100 unit region is
			// fully shown after 0.5 s, and the min keeps it there.
			height = Math.min(height + VELOCITY * deltaInSeconds, region.getRegionHeight());
			// The cast truncates, so a height of 3.2 shows 3 rows of the region.
			modified.setRegionHeight((int) height);
			updateModifiedTextureRegion();
		}
	}

	// Keeps the visible part of the crack anchored at the bottom of the full region
	private void updateModifiedTextureRegion() {
		entity.setTextureRegion(modified);
		// With region height 100 and height 40 the entity is placed at y + 60 and is 40 tall, so
		// it always ends at y + 100.
		entity.updateNewPositionAndSize(x, y + region.getRegionHeight() - height, entity.width, height);
	}
}
