package com.prirevan.engine.core;

import com.badlogic.gdx.physics.box2d.World;
import com.prirevan.engine.core.assetsystem.IAssetSystem;
import com.prirevan.engine.core.entitysystem.IEntitySystem;
import com.prirevan.engine.core.spawnsystem.ISpawnSystem;
import com.prirevan.engine.core.utils.Region;

/**
 * Static engine API, can be used directly by all other API classes.
 *
 */
public class Engine {
	
	/**
	 * These statics are assigned in the AbstractRoot constructor and stay null until a root is
	 * built.
	 */
	public static IEntitySystem entity;
	
	public static IAssetSystem assets;
	
	public static ISpawnSystem spawn;
	
	/**
	 * AbstractRoot does not assign world.
	 */
	public static World world;
	
	public static boolean isDebug;
	
	public static boolean isWorldEditor;
	
	/**
	 * Scale factor applied to picture sizes.
	 */
	public static float PICTURE_SCALE = 1f;
	
	public static Region systemCameraRegion = new Region();
	
}
