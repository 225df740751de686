/*
 * Tuning constants for the actor's movement: velocities, gravity scales and how long wind, dragon
 * and rocket effects last.
 */
package com.prirevan.xscape.actor;

public class ActorConfig {
	public static final float ACTOR_STANDARD_GRAVITY = 1f;
	public static final float JUMP_VELOCITY_Y = 3.1f;
	public static final float FLY_VELOCITY_X = 3.75f;
	public static final float DRAGON_VELOCITY_X = 3.75f;
	public static final float FLY_VELOCITY_Y = 1f;
	public static final float DRAGON_SINGLE_VELOCITY_X = 3f;
	public static final float RUNNING_VELOCITY_X = 2.5f;
	public static final float FIGHTING_RAISE_VELOCITY_Y = 0.30f;
	/**
	 * A gravity scale of 0 removes gravity entirely while flying.
	 */
	public static final float FLY_GRAVITY_SCALE = 0;
	public static final float HIT_WIND_VELOCITY_Y = 0.8f;
	public static final float WIND_DURATION = 2f;
	public static final float DRAGON_DURATION = 5f;
	public static final float ROCKET_VELOCITY_X = 10f;
	public static final float ROCKET_VELOCITY_Y = 1.5f;
	public static final float ROCKET_DURATION = 2f;
	public static final float OIL_VELOCITY_X = 3f;
	public static final float SPRING_JUMP_VELOCITY_Y = 8f;
}
