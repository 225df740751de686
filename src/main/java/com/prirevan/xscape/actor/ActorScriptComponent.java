/*
 * Drives the player actor. On load it creates a StateHolder and a Dart spawner, registers for
 * ticks, becomes the world's actor collision listener, subscribes to fly-power and trigger
 * messages, and starts the ambient sound and music; onUnload undoes each of these. Frames,
 * touches, messages and contacts are then forwarded to the current state or to a per-fixture
 * collision script, with shared flags kept in ActorVariable. onUnload uses stateHolder, so it must
 * run before reset nulls it.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.IUpdatable;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.inputsystem.SystemMsgDebug;
import com.prirevan.engine.core.inputsystem.TouchListener;
import com.prirevan.engine.core.scriptsystem.SystemMsgScript;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Game;
import com.prirevan.xscape.GameFixtureName;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.items.Dart;
import com.prirevan.xscape.messages.GameMsgFlyPower;
import com.prirevan.xscape.messages.GameMsgTrigger;

public class ActorScriptComponent extends Component implements SystemMsgDebug.Handler,
		IUpdatable, TouchListener, ActorCollisionListener, GameMsgFlyPower.Handler,
		GameMsgTrigger.Handler {
	private static final String LOG_TAG = "ActorScript";

	private Dart dartSpawner;
	private StateHolder stateHolder;
	/**
	 * Both collision scripts are built with this component, and each contact is routed to one of
	 * them by the actor fixture's user data.
	 */
	private ActorBodyCollisionScript bodyCollisionScript = new ActorBodyCollisionScript(this);
	private ActorFootSensorCollisionScript footSensorCollisionScript = new ActorFootSensorCollisionScript(
			this);

	/**
	 * Debug-only velocity pair built up by onDebugKey and cleared in reset.
	 */
	float dx = 0, dy = 0;

	@Override
	public void reset() {
		// The holder is reset before its reference is dropped, and the ActorVariable statics are
		// restored, so the next load starts with flying allowed and not below water.
		stateHolder.reset();
		stateHolder = null;
		ActorVariable.reset();
		dartSpawner.dispose();
		dartSpawner = null;

		dx = 0;
		dy = 0;
	}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		stateHolder = new StateHolder();
		dartSpawner = new Dart();

		entity.playAnimation(Res.MAN_RUN, true, null);

		// Registering for ticks is what gets update called; onUnload deregisters with the matching
		// message.
		SystemMsgScript.newMsg(SystemMsgScript.REGISTER_TICK, this).publish();
		if (Engine.isDebug) {
			EventSystem.subscribe(SystemMsgDebug.class, this);
		}
		// The world contact listener holds a single actor collision listener, which onUnload sets
		// back to null.
		Game.worldContactListener.actorCollisionListener = this;
		EventSystem.subscribe(GameMsgFlyPower.class, this);
		EventSystem.subscribe(GameMsgTrigger.class, this);

		// Init current state
		stateHolder.onLoad(entity);

		SystemMsgAudio.newMsg(SystemMsgAudio.LOOP_SOUND, Res.SND_AMBIENT).publish();
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_MUSIC, Res.SND_BACKGROUND_MUSIC).publish();
	}

	@Override
	public void onUnload() {
		super.onUnload();
		SystemMsgScript.newMsg(SystemMsgScript.DEREGISTER_TICK, this).publish();
		if (Engine.isDebug) {
			EventSystem.unsubscribe(SystemMsgDebug.class, this);
		}
		Game.worldContactListener.actorCollisionListener = null;
		EventSystem.unsubscribe(GameMsgFlyPower.class, this);
		EventSystem.unsubscribe(GameMsgTrigger.class, this);

		// Uninit current state
		stateHolder.onUnload();

		SystemMsgAudio.newMsg(SystemMsgAudio.STOP_SOUND, Res.SND_AMBIENT).publish();
		SystemMsgAudio.newMsg(SystemMsgAudio.STOP_MUSIC, Res.SND_BACKGROUND_MUSIC).publish();
	}

	public static ActorScriptComponent acquire() {
		return EnginePool.acquire(ActorScriptComponent.class);
	}

	@Override
	public void onDebug(SystemMsgDebug header) {
	}

	@Override
	public void onDebugKey(SystemMsgDebug header, int keyCode) {
		// Each arrow key shifts the stored pair by 2.5 per press, e.g. UP twice then LEFT gives
		// (-2.5, 5); Z zeroes both, and any other key just passes the current pair again.
		float step = 2.5f;

		switch (keyCode) {
		case Input.Keys.UP:
			dy += step;
			break;
		case Input.Keys.DOWN:
			dy -= step;
			break;
		case Input.Keys.LEFT:
			dx -= step;
			break;
		case Input.Keys.RIGHT:
			dx += step;
			break;
		case Input.Keys.Z:
			dx = dy = 0;
			break;
		}

		entity.phyModifyVelocity(dx, dy);
	}

	@Override
	public void update(float delta) {
		stateHolder.update(delta);

		// The water check runs after the state update and fires once: y falling from 121 to 120
		// triggers DROP_INTO_WATER, and later frames at or below 120 do nothing until
		// ActorVariable.reset clears the flag.
		if (entity.y <= 120 && !ActorVariable.isBelowWater) {
			stateHolder.triggerAction(StateAction.DROP_INTO_WATER);
			ActorVariable.isBelowWater = true;
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer) {
		// In the world editor the touch is left unconsumed and the state never sees it.
		if (Engine.isWorldEditor) {
			return false;
		}

		return stateHolder.onTouch();
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public void beginContact(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact) {
		// The actor fixture's user data must be a GameFixtureName; fixtures other than the foot
		// sensor and the body are ignored.
		GameFixtureName fixtureName = (GameFixtureName) actor.getUserData();

		switch (fixtureName) {
		case ACTOR_FOOT_SENSOR:
			footSensorCollisionScript.beginContact(actor, other, isActorTheFixtureA, contact);
			break;
		case ACTOR_BODY:
			bodyCollisionScript.beginContact(actor, other, isActorTheFixtureA, contact);
			break;
		}

	}

	@Override
	public void endContact(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact) {
		// Routed the same way as beginContact, so each script sees matching begin and end calls.
		GameFixtureName fixtureName = (GameFixtureName) actor.getUserData();

		switch (fixtureName) {
		case ACTOR_FOOT_SENSOR:
			footSensorCollisionScript.endContact(actor, other, isActorTheFixtureA, contact);
			break;
		case ACTOR_BODY:
			bodyCollisionScript.endContact(actor, other, isActorTheFixtureA, contact);
			break;
		}

	}

	@Override
	public void preSolve(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact, Manifold oldManifold) {
		// Only the body script takes preSolve.
		GameFixtureName fixtureName = (GameFixtureName) actor.getUserData();

		switch (fixtureName) {
		case ACTOR_BODY:
			bodyCollisionScript.preSolve(actor, other, isActorTheFixtureA, contact, oldManifold);
			break;
		}

	}

	@Override
	public void postSolve(Fixture actor, Fixture other, boolean isActorTheFixtureA, Contact contact, ContactImpulse impulse) {
		// Well, we need nothing here
	}

	@Override
	public void onFlyPermissionChanged(GameMsgFlyPower header) {
		// Enabling only sets the flag, which states such as State2ndJump read on touch; disabling
		// also notifies the current state.
		switch (header) {
		case FLY_ENABLED:
			ActorVariable.isFlyAllowed = true;
			break;
		case FLY_DISABLED:
			ActorVariable.isFlyAllowed = false;
			stateHolder.triggerAction(StateAction.FLY_DISABLED);
			break;
		}
	}

	/**
	 * Lets other code push an action into the current state and returns whether it was handled.
	 */
	public boolean triggerAction(StateAction action) {
		return stateHolder.triggerAction(action);
	}

	@Override
	public void onTrigger(GameMsgTrigger msg) {
		switch (msg) {
		case ACTOR_GO:
			entity.phyModifyVx(ActorConfig.RUNNING_VELOCITY_X);
			break;
		case THROW_DART:
			dartSpawner.spawn(entity.x, entity.y, Engine.PICTURE_SCALE, 0);

			SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_THROW).publish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean backKeyPressed(int keycode) {
		// Well we don't actually need to handle this, let's just return
		return false;
	}
}
