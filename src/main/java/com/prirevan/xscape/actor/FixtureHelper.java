package com.prirevan.xscape.actor;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.GameEntityCategory;
import com.prirevan.xscape.GameEntityName;
import com.prirevan.xscape.messages.GameMsgEntityAction;

/**
 * All helpers assume the body's user data is the owning Entity. A body without one makes the
 * isKindOf methods throw.
 */
public class FixtureHelper {
	public static boolean isKindOfCategory(Fixture other,
			GameEntityCategory category) {
		return getEntity(other).category == category;
	}

	public static boolean isKindOfEntity(Fixture other, GameEntityName name) {
		return getEntity(other).name == name;
	}
	
	public static Entity getEntity(Fixture other) {
		return (Entity) other.getBody().getUserData();
	}

	/**
	 * This will send a standard message to the entity that the fixture is binded
	 * to.
	 * 
	 * @param other
	 *            The fix that is binded to the entity.
	 */
	public static void sendStandardMsgToEntity(Fixture other) {
		GameMsgEntityAction.newMsg(GameMsgEntityAction.STANDARD_ACTION)
				.publish(getEntity(other));
	}
	
	public static void sendSecondaryMsgToEntity(Fixture other) {
		GameMsgEntityAction.newMsg(GameMsgEntityAction.SECONDARY_ACTION)
				.publish(getEntity(other));
	}
}
