package com.prirevan.xscape;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.actor.ActorCollisionListener;
import com.prirevan.xscape.actor.FixtureHelper;

/**
 * The world's contact listener. Contacts of the actor's fixtures go to the actor's listener with
 * the actor's fixture first; a dart meeting an enemy kills it. It changes no body inside the step.
 */
public class WorldContactListener implements ContactListener {

	public ActorCollisionListener actorCollisionListener;

	// Set by sort() for the contact at hand.
	private Fixture actor;
	private Fixture other;
	private boolean isActorTheFixtureA;

	@Override
	public void beginContact(final Contact contact) {
		killEnemyByDart(contact.getFixtureA(), contact.getFixtureB());
		killEnemyByDart(contact.getFixtureB(), contact.getFixtureA());
		if (sort(contact)) {
			actorCollisionListener.beginContact(actor, other, isActorTheFixtureA, contact);
		}
	}

	@Override
	public void endContact(final Contact contact) {
		if (sort(contact)) {
			actorCollisionListener.endContact(actor, other, isActorTheFixtureA, contact);
		}
	}

	@Override
	public void preSolve(final Contact contact, final Manifold oldManifold) {
		if (sort(contact)) {
			actorCollisionListener.preSolve(actor, other, isActorTheFixtureA, contact, oldManifold);
		}
	}

	@Override
	public void postSolve(final Contact contact, final ContactImpulse impulse) {
		if (sort(contact)) {
			actorCollisionListener.postSolve(actor, other, isActorTheFixtureA, contact, impulse);
		}
	}

	/**
	 * Finds the actor's fixture (the one carrying a GameFixtureName) and the other one. False when
	 * nobody listens, the actor is not in the contact, or the other body has no entity: endContact
	 * also fires while bodies are destroyed.
	 */
	private boolean sort(final Contact contact) {
		if (actorCollisionListener == null) {
			return false;
		}
		isActorTheFixtureA = contact.getFixtureA().getUserData() instanceof GameFixtureName;
		if (!isActorTheFixtureA && !(contact.getFixtureB().getUserData() instanceof GameFixtureName)) {
			return false;
		}
		actor = isActorTheFixtureA ? contact.getFixtureA() : contact.getFixtureB();
		other = isActorTheFixtureA ? contact.getFixtureB() : contact.getFixtureA();
		return other.getBody().getUserData() instanceof Entity;
	}

	private void killEnemyByDart(final Fixture dart, final Fixture enemy) {
		if (dart.getBody().getUserData() instanceof Entity && enemy.getBody().getUserData() instanceof Entity
				&& FixtureHelper.isKindOfEntity(dart, GameEntityName.DART)
				&& FixtureHelper.isKindOfCategory(enemy, GameEntityCategory.ENEMY)) {
			FixtureHelper.sendStandardMsgToEntity(enemy);
		}
	}
}
