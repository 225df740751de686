package com.prirevan.engine.core.physicssystem;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Draws the collision lines of a Box2D world over the pixel camera.
 */
public class Box2DRenderer {
	private final Box2DDebugRenderer renderer = new Box2DDebugRenderer();
	private final Matrix4 projection = new Matrix4();

	public void render(final World world, final Matrix4 pixelProjection) {
		// Bodies are in physics units, so the pixel camera is scaled by pixels per unit.
		final float scale = UnitConv.phy2pixel(1);
		projection.set(pixelProjection).scale(scale, scale, 1);
		renderer.render(world, projection);
	}

	public void dispose() {
		renderer.dispose();
	}
}
