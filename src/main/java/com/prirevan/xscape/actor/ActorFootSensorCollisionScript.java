/*
 * Tracks what the actor's foot sensor stands on. Landing on a solid platform records it in
 * ActorVariable.touchingPlatform, sets the oil flag and triggers BEGIN_CONTACT_PLATFORM; leaving
 * that same platform clears it and triggers END_CONTACT_PLATFORM. Platforms switched to sensors by
 * the body script are ignored. A spring fires TOUCH_SPRING when the actor is not rising, otherwise
 * it is remembered and checked again when contact ends.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.GameEntityCategory;
import com.prirevan.xscape.GameEntityName;

public class ActorFootSensorCollisionScript implements ActorCollisionListener {
	private static final String LOG_TAG = "ActorFootSensor";
	ActorScriptComponent script;

	public ActorFootSensorCollisionScript(ActorScriptComponent actorScriptComponent) {
		script = actorScriptComponent;
	}

	@Override
	public void beginContact(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact) {
		// handle platform
		if (FixtureHelper.isKindOfCategory(other, GameEntityCategory.PLATFORM)
				&& !other.isSensor()) {
			// Only one platform is tracked; a second landing is logged and then overwrites the
			// first.
			if (ActorVariable.touchingPlatform != null) {
				Log.error(LOG_TAG, "Logic error, actor has stood on another platform");
			}
			ActorVariable.touchingPlatform = other;
			Log.debug(LOG_TAG, "Landing on a platform");
			FixtureHelper.sendStandardMsgToEntity(other);
			// handle oil platform
			if (FixtureHelper.isKindOfEntity(other, GameEntityName.OIL_PLATFORM)) {
				ActorVariable.isOnOilPlatform = true;
			} else {
				ActorVariable.isOnOilPlatform = false;
			}
			script.triggerAction(StateAction.BEGIN_CONTACT_PLATFORM);
		} else if (FixtureHelper.isKindOfEntity(other, GameEntityName.SPRING)) {
			// A vertical velocity of at most 0.01 means falling or at rest; rising at 2 defers the
			// spring to endContact.
			if (actor.getBody().getLinearVelocity().y <= 0.01f) {
				FixtureHelper.sendStandardMsgToEntity(other);
				script.triggerAction(StateAction.TOUCH_SPRING);
			} else {
				ActorVariable.touchingSpring = FixtureHelper.getEntity(other);
			}
		}
	}

	@Override
	public void endContact(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact) {
		if (FixtureHelper.isKindOfCategory(other, GameEntityCategory.PLATFORM)
				&& !other.isSensor()) {
			// only leaving the platform the actor stands on counts
			if (ActorVariable.touchingPlatform == other) {
				ActorVariable.touchingPlatform = null;
				Log.debug(LOG_TAG, "Leave a platform");
				script.triggerAction(StateAction.END_CONTACT_PLATFORM);
			} else if (ActorVariable.touchingPlatform == null) {
				Log.error(LOG_TAG, "Leave a platform while we are standing on nothing");
			} else {
				Log.debug(LOG_TAG, "Leave an upper platform");
			}
		} else if (FixtureHelper.isKindOfEntity(other, GameEntityName.SPRING)) {
			// Fires only for the spring remembered while rising, and only once the actor is no
			// longer rising.
			if (actor.getBody().getLinearVelocity().y <= 0.01f &&
					ActorVariable.touchingSpring == FixtureHelper.getEntity(other)) {
				FixtureHelper.sendStandardMsgToEntity(other);
				script.triggerAction(StateAction.TOUCH_SPRING);
			}
		}
	}

	@Override
	public void preSolve(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact,
			Manifold oldManifold) {
	}

	@Override
	public void postSolve(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact,
			ContactImpulse impulse) {
	}
}
