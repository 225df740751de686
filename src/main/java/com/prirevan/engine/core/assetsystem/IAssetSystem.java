package com.prirevan.engine.core.assetsystem;

import com.badlogic.gdx.utils.Disposable;
import com.prirevan.engine.core.IUpdatable;

/**
 * Asset system abstraction, that is responsible for loading and referring all assets.
 *
 */
public interface IAssetSystem extends IUpdatable, Disposable {
	
	/**
	 * Only one TextureAtlas allowed.
	 */
	public void addTextureAtlas(String fileName);
	
	/**
	 * Name must match names within the TextureAtlas.
	 */
	public void addAtlasRegion(String name);
	
	/**
	 * Name must match names within the TextureAtlas.
	 */
	public void addAtlasRegion(String name, boolean isAnimations);
	
	/**
	 * Name must match names within the TextureAtlas.
	 */
	public void addAtlasRegions(String name);
	
	/**
	 * Name must match names within the TextureAtlas. Result will be an animation if frameDuration is not 0.
	 */
	public void addAtlasRegions(String name, float frameDuration);
	
	/**
	 * Create a sub folder within asset data called "sound" and regardless of file type.
	 */
	public void addSound(String fileName);
	
	/**
	 * Create a sub folder within asset data called "sound" and regardless of file type.
	 */
	public void addMusic(String fileName);
	
	/**
	 * Texture will be a full picture by itself, no sharing of atlas will be done.
	 */
	public void addTexture(String fileName);
	
	/**
	 * Triggers loading after everything has been registered.
	 */
	public void startLoading(BaseAssetSystem.AssetListener listener);

}
