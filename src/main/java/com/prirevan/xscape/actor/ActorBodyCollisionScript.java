/*
 * Handles contacts on the actor's main body fixture. beginContact picks one branch by the other
 * fixture's category or entity name (enemy, rocket, crystal, wind, dragon), stores the entity in
 * ActorVariable where needed, triggers a state action and publishes audio or game messages.
 * preSolve makes platforms one-way by disabling the contact and turning the platform fixture into
 * a sensor unless the actor lands from above; endContact makes it solid again. That sensor flag is
 * also read by the foot sensor script.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.GameEntityCategory;
import com.prirevan.xscape.GameEntityName;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.GameMsgActorAction;

public class ActorBodyCollisionScript implements ActorCollisionListener {

	ActorScriptComponent script;

	public ActorBodyCollisionScript(ActorScriptComponent actorScriptComponent) {
		script = actorScriptComponent;
	}

	@Override
	public void beginContact(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact) {
		//handle collision according to target name
		if (FixtureHelper.isKindOfCategory(other, GameEntityCategory.ENEMY)) {
			Entity enemy = FixtureHelper.getEntity(other);
			ActorVariable.hitByEnemy = enemy;
			// hitByEnemy is stored before the action fires, so it is already set when the action
			// is handled.
			script.triggerAction(StateAction.HIT_BY_ENEMY);
			SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_OUCH).publish();
			FixtureHelper.sendSecondaryMsgToEntity(other);
		} else if (FixtureHelper.isKindOfEntity(other, GameEntityName.ROCKET)) {
			// The rocket is messaged only if triggerAction returned true.
			if (script.triggerAction(StateAction.HIT_ROCKET)) FixtureHelper.sendStandardMsgToEntity(other);
		} else if (FixtureHelper.isKindOfEntity(other, GameEntityName.CRYSTAL)) {
			FixtureHelper.sendStandardMsgToEntity(other);
			SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_GOT_GEM).publish();
			GameMsgActorAction.newMsg(GameMsgActorAction.GET_CRYSTAL).publish();
		} else if (FixtureHelper.isKindOfEntity(other, GameEntityName.WIND)) {
			ActorVariable.wind = FixtureHelper.getEntity(other);
			script.triggerAction(StateAction.HIT_WIND);
			FixtureHelper.sendStandardMsgToEntity(other);
		} else if (FixtureHelper.isKindOfEntity(other, GameEntityName.DRAGON)) {
			Entity dragon = ActorVariable.dragon;
			ActorVariable.dragon = FixtureHelper.getEntity(other);
			// ActorVariable.dragon is replaced first; the ride starts only if no dragon was
			// recorded or the index differs from dragonIndex, so repeated contacts with the same
			// dragon do nothing.
			if (dragon == null || ActorVariable.dragonIndex != ActorVariable.dragon.index) {
				ActorVariable.dragonIndex = ActorVariable.dragon.index;
				FixtureHelper.sendStandardMsgToEntity(other);
				script.triggerAction(StateAction.RIDE_DRAGON);
			}
		} 
	}

	@Override
	public void endContact(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact) {
		if (FixtureHelper.isKindOfCategory(other, GameEntityCategory.PLATFORM) && other.isSensor()) {
			// Undoes the sensor switch made in preSolve once the actor leaves the platform.
			other.setSensor(false);
		}
	}

	@Override
	public void preSolve(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact,
			Manifold oldManifold) {
		// if the target is a platform, check whether actor can pass through
		if (FixtureHelper.isKindOfCategory(other, GameEntityCategory.PLATFORM)) {
			// Box2D points the manifold normal from fixture A to B; flipping it when the actor is
			// B makes it always point from actor to platform.
			float vertical = contact.getWorldManifold().getNormal().y;
			if (!isActorTheFixtureA) vertical = -vertical;
			// Landing from above gives about -1 and stays solid; hitting from below gives +1 and a
			// side hit 0, both above -0.5, so the actor passes through.
			if (vertical > -0.5f) {
				// only a landing from above is solid, otherwise pass through
				contact.setEnabled(false);
				// While a sensor, the platform is ignored by the foot sensor script until
				// endContact restores it.
				other.setSensor(true);
			}
		}
	}

	@Override
	public void postSolve(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact,
			ContactImpulse impulse) {
	}

}
