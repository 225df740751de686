/*
 * Lists the game's rendering layers; each layer's id is its ordinal.
 */
package com.prirevan.xscape;

public enum RenderingLayers {
	UI,
	FIGHTING_ACTOR,
	MONSTER,
	MONSTER_BG,
	CAVE_MOUNTAIN_NEAR,
	WIND,
	FLOOD_0,
	ACTOR,
	ENEMIES_AND_TOOLS,
	PLATFORMS,
	GRASS_LAND,
	PLATFORM_BG,
	LAVA,
	UP_MOUNTAIN_NEAR,
	VOLCANO_LAVA,
	VOLCANO,
	VOLCANO_EXP,
	UP_MOUNTAIN_FAR,
	FLOOD_1,
	CAVE_MOUNTAIN_FAR,
	FLOOD_2,
	SUNSHINE,
	CAVE,
	CAVE_BACKGROUND,
	CLOUDS_TOP,
	SKY;
	
	
	/** How many layers there are */
	public static final int LAYERS = values().length;
	
	/**
	 * Comes from declaration order, so reordering or inserting constants changes the ids.
	 */
	public int getID() {
		return ordinal();
	}
}
