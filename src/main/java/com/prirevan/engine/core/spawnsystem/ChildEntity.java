package com.prirevan.engine.core.spawnsystem;

public class ChildEntity {
	
	public Spawner spawner;
	public float x, y;
	
	/**
	 * Spawns at its own offset from the parent position, passing scale and type through.
	 */
	public void spawn(float px, float py, float s, int t){
		this.spawner.spawn(this.x+px, this.y+py, s, t);
	}
}
