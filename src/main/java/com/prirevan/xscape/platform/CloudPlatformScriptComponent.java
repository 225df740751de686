/*
 * Script for a cloud platform entity: it subscribes on its entity to entity action messages and,
 * on STANDARD_ACTION, plays the animation name it was acquired with; SECONDARY_ACTION is ignored.
 */
package com.prirevan.xscape.platform;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.messages.GameMsgEntityAction;

public class CloudPlatformScriptComponent extends Component implements GameMsgEntityAction.Handler {
	private String animation;

	@Override
	public void reset() {
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		entity.subscribe(GameMsgEntityAction.class, this);
	}

	public static CloudPlatformScriptComponent acquire(String animation) {
		CloudPlatformScriptComponent component = EnginePool.acquire(CloudPlatformScriptComponent.class);
		// reset leaves animation untouched, so acquire is the one place that sets it on a pooled
		// instance.
		component.animation = animation;
		return component;
	}

	@Override
	public void onStandardAction(GameMsgEntityAction header, Message msg) {
		switch (header) {
			case STANDARD_ACTION:
				entity.playAnimation(animation, false, null);
				break;
		}
	}
}
