/*
 * Callback contract for contacts involving one of the actor's fixtures; each method mirrors a
 * Box2D contact event and receives the actor's fixture, the other fixture and whether the actor's
 * fixture is fixture A.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

public interface ActorCollisionListener {
	public void beginContact(Fixture actor, Fixture other, boolean isActorTheFixtureA,
			Contact contact);

	public void endContact(Fixture actor, Fixture other, boolean isActorTheFixtureA,
			Contact contact);

	/**
	 * isActorTheFixtureA lets implementations orient the contact normal, which Box2D reports from
	 * A to B.
	 */
	public void preSolve(Fixture actor, Fixture other, boolean isActorTheFixtureA,
			Contact contact, Manifold oldManifold);

	public void postSolve(Fixture actor, Fixture other, boolean isActorTheFixtureA,
			Contact contact, ContactImpulse impulse);
}
