/*
 * Spawns a secondary entity at a fixed offset from its parent's position.
 */
package com.prirevan.engine.core.spawnsystem;

public class ChildEntity {
	
	public Spawner spawner;
	public float x, y;
	
	public void spawn(float parentX, float parentY, float scale, int type){
		this.spawner.spawn(this.x+parentX, this.y+parentY, scale, type);
	}
}
