package com.prirevan.xscape.actor;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.prirevan.engine.core.units.Entity;

/**
 * Defines some global variables for actor.
 * 
 */
public class ActorVariable {
	/**
	 * The dragon's index.
	 */
	static int dragonIndex;
	/**
	 * The dragon we are holding.
	 */
	static Entity dragon;

	/**
	 * Which platform we are currently touch.
	 */
	static Fixture touchingPlatform;

	/**
	 * If we can fly now.
	 */
	static boolean isFlyAllowed = true;

	/**
	 * When the actor is hitted by an enemy, the enemy will be stored here.
	 */
	static Entity hitByEnemy;

	/**
	 * True, if the actor touches an oil platform.
	 */
	static boolean isOnOilPlatform;

	/**
	 * If the actor is stand on a platform that can let him run, this is true.
	 */
	static boolean isOnRunningPlatform = true;

	/**
	 * Is actor near the spring.
	 */
	static Entity touchingSpring;

	/**
	 * This is the only public field; the others are package-private.
	 */
	public static Entity wind;

	/**
	 * Set once the actor drops into the water, so the drop action is triggered only once.
	 */
	static boolean isBelowWater = false;

	static Body actorBody;

	/**
	 * Restores the defaults. Flying and running platforms start allowed, and dragonIndex -1 means
	 * no dragon is held.
	 */
	public static void reset() {
		dragon = null;
		dragonIndex = -1;
		touchingPlatform = null;
		isFlyAllowed = true;

		hitByEnemy = null;

		isOnOilPlatform = false;

		isOnRunningPlatform = true;

		wind = null;

		touchingSpring = null;

		actorBody = null;

		isBelowWater = false;
	}

}
