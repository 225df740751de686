/*
 * Script for a crystal. On load it subscribes its entity to entity-action messages; on a standard
 * action it records the crystal achievement, spawns a P10 popup at fixed position 300, 300, and
 * marks the entity for removal.
 */
package com.prirevan.xscape.items;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.messages.GameMsgEntityAction;
import com.prirevan.xscape.ui.Popup;

public class CrystalScriptComponent extends Component implements GameMsgEntityAction.Handler {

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
    public static CrystalScriptComponent acquire() {
	return EnginePool.acquire(CrystalScriptComponent.class);
    }

    @Override
    public void onStandardAction(GameMsgEntityAction header, Message msg) {

	switch (header) {
	case STANDARD_ACTION:

	    AchievementManager.addAchievement(Ach.CRYSTAL);
	    Popup.spawn(300, 300, Engine.PICTURE_SCALE, Popup.Num.P10, 1.0f);

	    entity.registerForRemoval();
	    break;
	// Any other action header is ignored and the crystal stays.
	default:
	    break;
	}

    }
}
