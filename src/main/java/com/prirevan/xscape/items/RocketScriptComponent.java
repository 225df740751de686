/*
 * Script for a rocket. On load it subscribes its entity to entity-action messages; on a standard
 * action it records the rocket achievement and marks the entity for removal, and it ignores any
 * other header.
 */
package com.prirevan.xscape.items;

import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.messages.GameMsgEntityAction;

public class RocketScriptComponent extends Component implements GameMsgEntityAction.Handler {

    @Override
    public void reset() {

    }

    @Override
    public void onLoad(Entity entity) {
	super.onLoad(entity);
	entity.subscribe(GameMsgEntityAction.class, this);
    }

    /**
     * Instances come from the engine pool; reset has nothing to clear.
     */
    public static RocketScriptComponent acquire() {
	return EnginePool.acquire(RocketScriptComponent.class);
    }

    @Override
    public void onStandardAction(GameMsgEntityAction header, Message msg) {

	switch (header) {
	case STANDARD_ACTION:

	    AchievementManager.addAchievement(Ach.ROCKET);
	    entity.registerForRemoval();
	    break;
	// Any other action header leaves the rocket in place.
	default:
	    break;
	}

    }
}
