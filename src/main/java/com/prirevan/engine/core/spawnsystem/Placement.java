/*
 * A single spawn position with a scale and a type. sx and sy keep the constructor's position so
 * that reset can undo postProcessing's changes to x.
 */
package com.prirevan.engine.core.spawnsystem;

public class Placement {
	public float x, y;
	public float sx, sy;
	public float scale;
	public int type;
	public ChildEntity child;

	public Placement(float x, float y, float scale) {
		this(x, y, scale, 0);
	}

	public Placement(float x, float y, float scale, int type) {
		this.x = x;
		this.y = y;

		this.sx = x;
		this.sy = y;

		this.scale = scale;
		this.type = type;
	}

	public Placement(float x, float y) {
		this(x, y, 1.0f);
	}

	public void reset() {
		x = sx;
		y = sy;
	}

}
