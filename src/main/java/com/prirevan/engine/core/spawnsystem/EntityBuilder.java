/*
 * Spawns placements from left to right once the camera's right edge reaches each one's x, and can
 * loop the whole list. postProcessing turns relative x offsets into absolute ones, may rotate the
 * list to a random start, and sets the repeat distance. reset clears the spawn progress and
 * restores the stored positions.
 */
package com.prirevan.engine.core.spawnsystem;

import com.badlogic.gdx.utils.Disposable;
import com.prirevan.engine.core.Engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EntityBuilder implements Disposable {

	public boolean isPostProcessingNeeded;
	public boolean isRepeat;

	private float repeatDistance;

	public boolean isRandom;
	public float startOffset;

	private int spawnIndex;
	private int repeatCount;
	private Random random;
	
	private Spawner spawner;
	private List<Placement> placements;
	private int size;

	public EntityBuilder(List<Placement> placements, Spawner spawner) {
		this.random = new Random();
		this.repeatCount = 0;
		this.repeatDistance = 0.0f;
		this.isRandom = false;
		this.startOffset = 0.0f;
		this.placements = placements;
		this.spawner = spawner;
		this.size = placements.size();
	}

	public void spawn(float cameraRight) {
		// Placements must be sorted by x, because the loop stops at the first one still beyond the
		// camera and later ones wait even if they are nearer.
		while (spawnIndex < size && (placements.get(spawnIndex).x + startOffset + repeatCount * repeatDistance <= cameraRight)) {
			spawn(spawnIndex++);
		}

		// With a repeatDistance of 0 the builder stops after one pass; otherwise each new pass
		// shifts every x by one more repeatDistance.
		if (spawnIndex >= size && repeatDistance != 0.0f) {
			spawnIndex = 0;
			repeatCount++;
		}
	}

	private void spawn(int index) {
		final Placement placement = placements.get(index);

		final float spawnX = placement.x + startOffset + repeatCount * repeatDistance;
		final float spawnY = placement.y;
		final float spawnScale = placement.scale * Engine.PICTURE_SCALE;

		spawner.spawn(spawnX, spawnY, spawnScale, placement.type);
		if (placement.child != null) {
			placement.child.spawn(spawnX, spawnY, spawnScale, placement.type);
		}
	}

	@Override
	public void dispose() {
		spawner.dispose();
		for (Placement p : placements) {
			if (p.child != null) {
				p.child.spawner.dispose();
			}
		}
	}

	public void postProcessing() {
		WidthSpawner widthSpawner = null;
		if (spawner instanceof WidthSpawner) {
			widthSpawner = (WidthSpawner) spawner;
		}

		if (isRandom) {
			final int index = random.nextInt(placements.size());

			final List<Placement> head = placements.subList(0, index);
			final List<Placement> rotated = new ArrayList<Placement>(placements.subList(index, placements.size()));
			rotated.addAll(head);
			placements = rotated;
		}

		// For example, x values 0, 5, 3 with no width spawner become 0, 5, 8, because each x is an
		// offset from the previous position plus that placement's width.
		float x = 0.0f;
		for (Placement p : placements) {
			p.x += x;
			x = p.x;

			if (widthSpawner != null) {
				x += widthSpawner.getWidth(p.scale, p.type);
			}
		}

		if (isRepeat) {
			final Placement lastP = placements.get(placements.size() - 1);
			// The repeat distance is the last placement's absolute x plus its width, which is
			// where the next copy begins.
			repeatDistance += lastP.x;

			if (widthSpawner != null) {
				repeatDistance += widthSpawner.getWidth(lastP.scale, lastP.type);
			}
		}
	}

	public void reset() {
		spawnIndex = 0;
		repeatDistance = 0.0f;
		repeatCount = 0;

		if (!isPostProcessingNeeded) {
			return;
		}

		for (Placement p : placements) {
			p.reset();
		}
	}

}
