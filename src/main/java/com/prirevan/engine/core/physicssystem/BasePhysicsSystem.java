/*
 * Drives a Box2D world with downward gravity of 10 units, advancing it once per update. Moveables
 * are updated before the step and collidables after it, so collidables see post-step state. The
 * two lists and the stable flag are changed in the physics message handlers, which the constructor
 * subscribes to the event system. In stable mode frame time accumulates and the world advances in
 * fixed 1/30 s steps; otherwise exactly one 1/30 s step runs per update whatever the delta. The
 * world is also published as Engine.world, which the rendering system reads to draw collision
 * outlines.
 */
package com.prirevan.engine.core.physicssystem;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.inputsystem.SystemMsgDebug;
import com.prirevan.engine.core.utils.Log;

import java.util.LinkedList;
import java.util.List;

public class BasePhysicsSystem implements IPhysicsSystem,
		SystemMsgPhysics.Handler, SystemMsgDebug.Handler {

	private final List<Moveable> moveables;
	private final List<Collidable> collidables;
	private final World world;
	private float accumulator;
	private boolean isStabled;
	private final static String LOG_TAG = "BasePhysicsSystem";
	private static final float STEP = 1 / 30f;

	public BasePhysicsSystem() {
		EventSystem.subscribe(SystemMsgPhysics.class, this);
		EventSystem.subscribe(SystemMsgDebug.class, this);
		moveables = new LinkedList<Moveable>();
		collidables = new LinkedList<Collidable>();
		world = new World(new Vector2(0f, -10f), true);
		// Must run before any code reads Engine.world, such as the rendering system's collision
		// outline drawing.
		Engine.world = world;
	}

	@Override
	public void update(float delta) {
		// Runs before the step so forces or velocities set by moveables take effect in this
		// frame's simulation.
		for (Moveable moveable : moveables) {
			moveable.update(delta);
		}

		if (isStabled) {
			accumulator += delta;

			// fixed time steps, at most two per frame
			for (int loops = 2; accumulator > STEP && loops > 0; loops--) {
				// With delta 0.05 the accumulator passes 1/30 once, one step runs and about 0.0167
				// carries into the next frame; with delta 0.2 two steps run and about 0.133
				// carries over.
				accumulator -= STEP;
				// 8 velocity and 3 position solver iterations per step.
				world.step(STEP, 8, 3);
				// Clearing after every sub-step means forces applied before update act only on the
				// first sub-step of the frame.
				world.clearForces();
			}
		} else {
			// Simulated time here is tied to the frame count, not to delta: slow frames run the
			// simulation slower than real time.
			world.step(STEP, 8, 3);
			world.clearForces();
		}

		for (Collidable collidable : collidables) {
			collidable.update(delta);
		}
	}

	@Override
	public void onMoveableChange(SystemMsgPhysics message, Moveable moveable) {
		switch (message) {
		case ADD_MOVEABLE:
			moveables.add(moveable);
			break;
		case REMOVE_MOVEABLE:
			// Removes only the first equal entry; an object that was never added leaves the list
			// unchanged.
			moveables.remove(moveable);
			break;
		}
	}

	@Override
	public void onCollidableChange(SystemMsgPhysics message,
			Collidable collidable, int group) {
		switch (message) {
		case ADD_COLLIDABLE:
			collidables.add(collidable);
			break;
		case REMOVE_COLLIDABLE:
			collidables.remove(collidable);
			break;
		}
	}

	@Override
	public void dispose() {
		world.dispose();
	}

	@Override
	public void onDebug(SystemMsgDebug header) {
		switch (header) {
		case PRINT_STATISTICS:
			Log.info(LOG_TAG, "Collidables: " + collidables.size());
			Log.info(LOG_TAG, "Moveables: " + moveables.size());
			break;
		}
	}

	@Override
	public void onDebugKey(SystemMsgDebug header, int value) {
	}

	@Override
	public void onStable(SystemMsgPhysics message, boolean isStabled) {
		if (isStabled) {
			this.isStabled = true;
			// Dropping time left from earlier stable periods keeps stale time from causing
			// immediate extra steps.
			accumulator = 0;
		} else {
			this.isStabled = false;
		}
	}
}
