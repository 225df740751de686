/*
 * Gives a spring entity its reaction. On load it subscribes to GameMsgEntityAction messages on its
 * entity. A STANDARD_ACTION plays the spring animation and records the spring achievement, and
 * every other header is ignored. Instances come from EnginePool and hold no fields of their own,
 * so reset has nothing to clear.
 */
package com.prirevan.xscape.items;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.messages.GameMsgEntityAction;

public class SpringScriptComponent extends Component implements
		GameMsgEntityAction.Handler {

	@Override
	public void reset() {
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);

		entity.subscribe(GameMsgEntityAction.class, this);
	}

	public static SpringScriptComponent acquire() {
		return EnginePool.acquire(SpringScriptComponent.class);
	}

	@Override
	public void onStandardAction(GameMsgEntityAction header, Message msg) {
		switch (header) {
		case STANDARD_ACTION:
			entity.playAnimation(Res.SPRING, false, null);
			AchievementManager.addAchievement(Ach.SPRING);
			break;
		default:
			break;
		}
	}
}
