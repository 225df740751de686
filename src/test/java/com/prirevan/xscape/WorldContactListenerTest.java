/*
 * Builds one zero-gravity Box2D world per test, with WorldContactListener as its contact listener.
 * The actor listener records "begin" or "end" with the other body's entity name. On every call it
 * also asserts that the actor fixture carries a GameFixtureName and is the side the isA flag
 * names. box() makes one-unit sensor squares, so bodies whose centres lie less than a unit apart
 * overlap and begin contact in the first step. Pre-solve and post-solve stay empty because Box2D
 * does not solve sensor contacts.
 */
package com.prirevan.xscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.actor.ActorCollisionListener;
import com.prirevan.xscape.messages.GameMsgEntityAction;

/**
 * The world's contact listener on a real Box2D world: who hears of a contact, and in what order.
 */
public class WorldContactListenerTest {
	private final World world;
	private final WorldContactListener listener = new WorldContactListener();
	private final List<String> heard = new ArrayList<String>();

	public WorldContactListenerTest() {
		// Loads Box2D's native library, which must happen before the World is created.
		Box2D.init();
		world = new World(new Vector2(0, 0), false);
		world.setContactListener(listener);
		listener.actorCollisionListener = new ActorCollisionListener() {
			private void hear(final String what, final Fixture actor, final Fixture other, final boolean isA,
					final Contact contact) {
				assertTrue(actor.getUserData() instanceof GameFixtureName);
				// isA must name the same side of the contact as the fixture handed in as actor.
				assertSame(isA ? contact.getFixtureA() : contact.getFixtureB(), actor);
				heard.add(what + " " + ((Entity) other.getBody().getUserData()).name);
			}

			@Override
			public void beginContact(final Fixture actor, final Fixture other, final boolean isA, final Contact contact) {
				hear("begin", actor, other, isA, contact);
			}

			@Override
			public void endContact(final Fixture actor, final Fixture other, final boolean isA, final Contact contact) {
				hear("end", actor, other, isA, contact);
			}

			@Override
			public void preSolve(final Fixture actor, final Fixture other, final boolean isA, final Contact contact,
					final Manifold oldManifold) {
			}

			@Override
			public void postSolve(final Fixture actor, final Fixture other, final boolean isA, final Contact contact,
					final ContactImpulse impulse) {
			}
		};
	}

	/** A sensor box at (x, 0) whose body carries the entity, or nothing when it is null. */
	private Body box(final float x, final Entity entity, final Object fixtureData) {
		final BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(x, 0);
		final Body body = world.createBody(def);
		final PolygonShape shape = new PolygonShape();
		// setAsBox takes half extents, so each box is 1 by 1.
		shape.setAsBox(0.5f, 0.5f);
		final Fixture fixture = body.createFixture(shape, 1);
		fixture.setSensor(true);
		fixture.setUserData(fixtureData);
		// The fixture keeps its own copy of the shape, so the shape's native memory can be freed
		// here.
		shape.dispose();
		body.setUserData(entity);
		return body;
	}

	private static Entity entity(final GameEntityName name, final GameEntityCategory category) {
		final Entity entity = Entity.acquire(0, 0, 1, 1);
		entity.name = name;
		entity.category = category;
		return entity;
	}

	@Test
	public void theActorsContactsReachItsListenerWithTheActorFixtureFirstUnlessTheOtherHasNoEntity() {
		// The crystal at 0.5 overlaps the actor at 0. The body at 0.6 overlaps the actor too, but
		// has no entity, so sort() drops that contact. The crystal and the empty body touch each
		// other without any actor fixture, so only "begin CRYSTAL" is heard.
		final Body crystal = box(0.5f, entity(GameEntityName.CRYSTAL, null), null);
		box(0.6f, null, null);
		final Body actor = box(0, entity(GameEntityName.ACTOR, null), GameFixtureName.ACTOR_BODY);
		world.step(1 / 30f, 8, 3);
		assertEquals(List.of("begin CRYSTAL"), heard);

		// At x = 5 the crystal no longer overlaps the actor, so the next step ends that contact.
		crystal.setTransform(5, 0, 0);
		world.step(1 / 30f, 8, 3);
		assertEquals(List.of("begin CRYSTAL", "end CRYSTAL"), heard);

		// Moving the actor to x = 5 ends its contact with the empty body and starts one with the
		// crystal already there. With the listener null, sort() returns false and neither is
		// heard.
		listener.actorCollisionListener = null;
		actor.setTransform(5, 0, 0);
		world.step(1 / 30f, 8, 3);
		assertEquals(2, heard.size());
	}

	@Test
	public void aDartMeetingAnEnemySendsItTheStandardAction() {
		// The enemy at 0 overlaps both the dart at 0.5 and the crystal at -0.5. killEnemyByDart
		// tries each contact both ways round, and only the dart-enemy pair meets its test, so
		// exactly one STANDARD_ACTION arrives. No fixture here carries a GameFixtureName, so the
		// actor listener hears nothing.
		final Entity enemy = entity(GameEntityName.EYE, GameEntityCategory.ENEMY);
		final List<GameMsgEntityAction> got = new ArrayList<GameMsgEntityAction>();
		enemy.subscribe(GameMsgEntityAction.class, (GameMsgEntityAction.Handler) (header, msg) -> got.add(header));
		box(0, enemy, null);
		box(0.5f, entity(GameEntityName.DART, null), null);
		box(-0.5f, entity(GameEntityName.CRYSTAL, null), null);
		world.step(1 / 30f, 8, 3);
		assertEquals(List.of(GameMsgEntityAction.STANDARD_ACTION), got);
	}
}
