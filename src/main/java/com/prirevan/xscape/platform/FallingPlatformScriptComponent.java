/*
 * Pooled component that subscribes to GameMsgEntityAction on its own entity and, on each such
 * message, passes a fixed -0.5 to phyModifyVy.
 */
package com.prirevan.xscape.platform;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.messages.GameMsgEntityAction;

public class FallingPlatformScriptComponent extends Component implements
		GameMsgEntityAction.Handler {

	@Override
	public void reset() {
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);

		// Subscribes only once onLoad has run, so the inherited entity field is set before
		// onStandardAction can use it.
		entity.subscribe(GameMsgEntityAction.class, this);
	}

	public static FallingPlatformScriptComponent acquire() {
		return EnginePool.acquire(FallingPlatformScriptComponent.class);
	}

	@Override
	public void onStandardAction(GameMsgEntityAction msgHeader, Message msg) {
		// The same value is applied on every action message; nothing here limits how many times it
		// is applied.
		entity.phyModifyVy(-0.5f);
	}

}
