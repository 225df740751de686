/*
 * Animates lava rising from a parent by showing a growing slice of a texture region. acquire
 * stores the parent and the full region, and onLoad copies that region into a private one that
 * resetToDefault shrinks to zero height. A standard action starts growth, a secondary action
 * resets it, and each tick resizes and repositions the entity against the parent.
 */
package com.prirevan.xscape.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.messages.GameMsgEntityAction;

public class VolcanoLavaScriptComponent extends Component implements
		IUpdatable, GameMsgEntityAction.Handler {

	private Entity parent;
	private boolean isExplosion;
	private TextureRegion region;
	private float height;
	private TextureRegion modified;
	private int regionHeight;

	@Override
	public void reset() {
		parent = null;
		region = null;
		modified = null;
		isExplosion = false;
		height = 0;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);

		entity.subscribe(GameMsgEntityAction.class, this);

		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();

		// A separate copy, so changing its height leaves the shared region alone; resetToDefault
		// uses it, so it must be built before that call.
		modified = new TextureRegion(region);
		resetToDefault();
	}

	@Override
	public void onUnload() {
		super.onUnload();

		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
	}

	public static VolcanoLavaScriptComponent acquire(Entity parent,
													 TextureRegion region) {
		VolcanoLavaScriptComponent vcs = EnginePool
				.acquire(VolcanoLavaScriptComponent.class);
		vcs.parent = parent;
		vcs.region = region;
		vcs.regionHeight = region.getRegionHeight();
		return vcs;
	}

	@Override
	public void onStandardAction(GameMsgEntityAction header, Message msg) {
		switch (header) {
			case STANDARD_ACTION:
				isExplosion = true;
				break;
			case SECONDARY_ACTION:
				resetToDefault();
				break;
		}
	}

	public void resetToDefault() {
		isExplosion = false;
		height = 0;
		modified.setRegionHeight(0);
		entity.setTextureRegion(modified);
	}

	@Override
	public void update(float delta) {
		if (isExplosion) {
			// Grows 0.3 pixels per tick whatever the delta, so a 60 pixel region fills in 200
			// ticks, after which height is clamped to the region height.
			height += 0.3f;
			if (height <= regionHeight) {
				modified.setRegionHeight((int) height);
			} else {
				height = regionHeight;
			}
		}
		// Position plus height stays at parent.y + 28 plus the full region height, e.g. region 60
		// and height 20 give y = parent.y + 68.
		entity.updateNewPositionAndSize(parent.x + 0, parent.y + 28
				+ region.getRegionHeight() - height, parent.width, height);
	}

}
