/*
 * Drives a punch entity: on load it plays the punch animation and subscribes to punch messages,
 * and it removes its entity on a click or on an announced miss. Subscription follows load and
 * unload, so the handler only runs while the entity is loaded.
 */
package com.prirevan.xscape.ui;

import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.GameMsgPunch;

public class PunchScriptComponent extends Component implements GameMsgPunch.Handler{

	protected static final String LOG_TAG = "PunchScript";

	/**
	 * A click first publishes a hit to every subscriber, then queues its own entity for removal.
	 */
	Button.ClickListener clickListener = new Button.ClickListener() {
		@Override
		public void onClick() {
			GameMsgPunch.newMsg(GameMsgPunch.PUNCH_HIT).publish();
			entity.registerForRemoval();
		}
	};

	@Override
	public void reset() {}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		entity.playAnimation(Res.PUNCH, true, null);
		EventSystem.subscribe(GameMsgPunch.class,this);
	}

	@Override
	public void onUnload() {
		super.onUnload();
		EventSystem.unsubscribe(GameMsgPunch.class,this);
	}

	public static PunchScriptComponent acquire(){
		return EnginePool.acquire(PunchScriptComponent.class);
	}

	@Override
	public void onPunchStateChange(GameMsgPunch header) {
		// Only a miss removes the entity here; a hit, including the one this component publishes,
		// is ignored.
		switch (header){
			case PUNCH_MISS:
				entity.registerForRemoval();
				break;
		}

	}
}
