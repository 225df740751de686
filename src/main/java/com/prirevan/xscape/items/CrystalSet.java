/*
 * Spawns groups of crystals through one reused Crystal spawner, with the pattern chosen by the
 * spawn context key: a random small pattern, a long row of eleven, or two arches of four. Each
 * pattern returns only the last crystal it spawned, and a key other than the three constants
 * spawns nothing and returns null. The key is also passed on to each crystal spawn.
 */
package com.prirevan.xscape.items;

import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;

import java.util.Random;

public class CrystalSet implements Spawner {
	
	public static final int RANDOM = 0;
	public static final int VERYLONG = 1;
	public static final int TWOCIRCLE = 2;
	
	private static final int TYPE_LINE = 0;
	private static final int TYPE_BRIDGE = 1;
	private static final int TYPE_IN = 2;
	private static final int TYPE_OUT = 3;
	
	private Crystal crystal;
    private final Random random;
	
	public CrystalSet() {
		crystal = new Crystal();
		this.random = new Random();
	}
	
	@Override
	public Entity spawn(float x, float y, float scale, int spawnContextKey) {
		Entity e = null;
		// Raises every pattern by 20; for example, y 100 puts base crystals at 120 and raised ones
		// at 180.
		y += 20;
		switch (spawnContextKey) {
		case RANDOM:
			e = createRandom(x, y, scale, spawnContextKey);
			break;
		case VERYLONG:
			e = createVeryLong(x, y, scale, spawnContextKey);
			break;
		case TWOCIRCLE:
			e = createTwoCircle(x, y, scale, spawnContextKey);
			break;
		}
		
		return e;
	}
	
	/**
	 * Two mirrored arches of four, each with its ends at base height and its middle pair 60
	 * higher, spanning x - 210 to x + 210 with a 60 gap at the centre.
	 */
	private Entity createTwoCircle(float x, float y, float scale,
		    int spawnContextKey) {
		
		crystal.spawn(x - 210, y, scale, spawnContextKey);
		crystal.spawn(x - 150, y + 60, scale, spawnContextKey);
		crystal.spawn(x - 90, y + 60, scale, spawnContextKey);
		crystal.spawn(x - 30, y, scale, spawnContextKey);
		
		crystal.spawn(x + 30, y, scale, spawnContextKey);
		crystal.spawn(x + 90, y + 60, scale, spawnContextKey);
		crystal.spawn(x + 150, y + 60, scale, spawnContextKey);
		Entity eLast = crystal.spawn(x + 210, y, scale, spawnContextKey);
		
		return eLast;
	}
	

	private Entity createVeryLong(float x, float y, float scale, int spawnContextKey) {
		Entity e = null;
		// i runs from -5 to 5, giving 11 crystals 70 apart; the middle five (i from -2 to 2) sit
		// 60 higher. For example, x 0 covers -350 to 350.
		for (int i = -5; i < 6; i++) {
			if (i >= -2 && i <= 2) {
				e = crystal.spawn((i * 70) + x, 60 + y, scale, spawnContextKey);
			} else {
				e = crystal.spawn((i * 70) + x, y, scale, spawnContextKey);
			}
		}
		return e;
	}
	
	private Entity createRandom(float x, float y, float scale, int spawnContextKey) {
		Entity e = null;

		// Picks one of four patterns with equal odds: a flat line of three 60 apart, a bridge of
		// four centred on x, or a four-crystal arch that ends at x (in) or starts at x (out).
		int type = random.nextInt(4);
		switch (type) {
		case TYPE_LINE:
			crystal.spawn(x - 60, y, scale, spawnContextKey);
			crystal.spawn(x, y, scale, spawnContextKey);
			e = crystal.spawn(x + 60, y, scale, spawnContextKey);
			break;
		case TYPE_BRIDGE:
			crystal.spawn(x - 90, y, scale, spawnContextKey);
			crystal.spawn(x - 30, y + 60, scale, spawnContextKey);
			crystal.spawn(x + 30, y + 60, scale, spawnContextKey);
			e = crystal.spawn(x + 90, y, scale, spawnContextKey);
			break;
		case TYPE_IN:
			crystal.spawn(x - 180, y, scale, spawnContextKey);
			crystal.spawn(x - 120, y + 60, scale, spawnContextKey);
			crystal.spawn(x - 60, y + 60, scale, spawnContextKey);
			e = crystal.spawn(x, y, scale, spawnContextKey);
			break;
		case TYPE_OUT:
			crystal.spawn(x, y, scale, spawnContextKey);
			crystal.spawn(x + 60, y + 60, scale, spawnContextKey);
			crystal.spawn(x + 120, y + 60, scale, spawnContextKey);
			e = crystal.spawn(x + 180, y, scale, spawnContextKey);
			break;
		}

		return e;
	}

	@Override
	public void dispose() {
		// Frees the shape inside the shared crystal spawner.
		crystal.dispose();
	}
}
