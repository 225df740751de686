/*
 * Chooses what, if anything, to place on a newly spawned platform, from the platform type and
 * random rolls. One spawner per item and enemy kind is built in the constructor, reused for every
 * call and disposed together in dispose. spawn first drops ineligible types, then gives fixed
 * crystal sets to four yellow and green types, and otherwise rolls for a random crystal or, behind
 * a further 10% gate, a type-specific enemy or item.
 */
package com.prirevan.xscape.platform;

import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.enemies.Dinosaur;
import com.prirevan.xscape.enemies.Eater;
import com.prirevan.xscape.enemies.Eye;
import com.prirevan.xscape.enemies.Firefly;
import com.prirevan.xscape.enemies.LeatherBall;
import com.prirevan.xscape.enemies.Wolf;
import com.prirevan.xscape.items.CrystalSet;
import com.prirevan.xscape.items.Rocket;
import com.prirevan.xscape.items.Spring;

import java.util.Random;

/**
 * 特指Platform层面的道具和敌人
 */
public class ItemAndEnemySpawner implements Spawner {

	/**
	 * Shared by every roll; nextFloat returns values in [0, 1), so a check like r > 0.8f passes
	 * for about 20% of rolls.
	 */
	private Random random;

	private Spring spring;
	private Rocket rocket;
	private CrystalSet crystal;

	private Dinosaur dinosaur;
	private Eater eater;
	private Eye eye;
	private Firefly firefly;
	private LeatherBall leatherBall;
	private Wolf wolf;

	public ItemAndEnemySpawner() {
		random = new Random();
		spring = new Spring();
		rocket = new Rocket();
		crystal = new CrystalSet();

		dinosaur = new Dinosaur();
		eater = new Eater();
		eye = new Eye();
		firefly = new Firefly();
		leatherBall = new LeatherBall();
		wolf = new Wolf();
	}

	@Override
	public Entity spawn(float gx, float gy, float scale, int type) {
		// Stays null on every path that returns no entity, so callers must accept a null result.
		Entity itemOrEnemy = null;
		if (!PlatformType.isEligibleForItemAndEnemy(type)) {
			return itemOrEnemy;
		}

		// These four types skip all random rolls and always get a fixed crystal set, spawned at
		// Engine.PICTURE_SCALE; the scale argument is not consulted anywhere in this method.
		if (type == PlatformType.YELLOW_1 || type == PlatformType.GREEN_1) {
			return crystal.spawn(gx, gy, Engine.PICTURE_SCALE, CrystalSet.VERYLONG);
		} else if (type == PlatformType.YELLOW_2 || type == PlatformType.GREEN_2) {
			return crystal.spawn(gx, gy, Engine.PICTURE_SCALE, CrystalSet.TWOCIRCLE);
		}

		float r = random.nextFloat();
		Entity general = createGeneral(r, gx, gy, Engine.PICTURE_SCALE, type);
		// When the first roll exceeded 0.8, createGeneral has already spawned a crystal; that
		// entity is not returned and the method returns null without rolling for an enemy.
		if (general != null) {
			return itemOrEnemy;
		}

		// Only about 10% of the remaining calls continue: a roll of 0.07 passes, a roll of 0.3
		// returns null.
		if (random.nextFloat() > 0.1f) {
			return itemOrEnemy;
		}

		// A fresh roll picks the kind, so this choice is independent of the 10% gate above.
		r = random.nextFloat();

		// Checked in this order, so the first matching family wins; a type in none of the three
		// yields null.
		if (PlatformType.isCloudPlatform(type)) {
			itemOrEnemy = createOnCloud(r, gx, gy, Engine.PICTURE_SCALE, type);
		} else if (PlatformType.isYellowPlatform(type)) {
			itemOrEnemy = createOnYellowPlatform(r, gx, gy, Engine.PICTURE_SCALE, type);
		} else if (PlatformType.isGreenPlatform(type)) {
			itemOrEnemy = createOnGreenPlatform(r, gx, gy, Engine.PICTURE_SCALE, type);
		}

		return itemOrEnemy;
	}

	private Entity createGeneral(float r, float gx, float gy, float scale,
			int type) {
		if (r > 0.8f) {
			return crystal.spawn(gx, gy, scale, CrystalSet.RANDOM);

		}
		return null;
	}

	private Entity createOnCloud(float r, float gx, float gy, float scale,
			int type) {
		if (r > 0.5f) {
			return dinosaur.spawn(gx, gy, scale, type);
		}

		return crystal.spawn(gx, gy, scale, CrystalSet.RANDOM);
	}

	private Entity createOnYellowPlatform(float r, float gx, float gy,
			float scale, int type) {
		// With r in [0, 1): above 0.8 gives a spring (about 20%), 0.5 to 0.8 an eye (30%), 0.3 to
		// 0.5 a wolf (20%), else a firefly (30%); only the spring is placed at gy - 3.
		if (r > 0.8f) {
			return spring.spawn(gx, gy - 3, scale, type);
		} else if (r > 0.5f) {
			return eye.spawn(gx, gy, scale, type);
		} else if (r > 0.3f) {
			return wolf.spawn(gx, gy, scale, type);
		} else {
			return firefly.spawn(gx, gy, scale, type);
		}
	}

	private Entity createOnGreenPlatform(float r, float gx, float gy,
			float scale, int type) {
		// Same thresholds as the yellow branch, giving rocket, eater, leather ball or wolf; only
		// the rocket is placed at gy + 5.
		if (r > 0.8f) {
			return rocket.spawn(gx, gy + 5, scale, type);
		} else if (r > 0.5f) {
			return eater.spawn(gx, gy, scale, type);
		} else if (r > 0.3f) {
			return leatherBall.spawn(gx, gy, scale, type);
		} else {
			return wolf.spawn(gx, gy, scale, type);
		}
	}

	@Override
	public void dispose() {
		// Disposes every spawner created in the constructor.
		spring.dispose();
		rocket.dispose();
		crystal.dispose();

		dinosaur.dispose();
		eater.dispose();
		eye.dispose();
		firefly.dispose();
		leatherBall.dispose();
		wolf.dispose();
	}

}
