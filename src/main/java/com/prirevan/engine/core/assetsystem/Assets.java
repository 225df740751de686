/*
 * Static, name-keyed registry of textures, region lists, animations, sounds and music, filled by
 * BaseAssetSystem after loading and read by game code. Each kind has its own map, so one name can
 * hold a region and an animation at once. Adding a name again replaces the earlier entry, and
 * getters return null for unknown names.
 */
package com.prirevan.engine.core.assetsystem;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.prirevan.engine.core.utils.Log;

import java.util.Hashtable;
import java.util.Map;

/**
 * Base collection for manual fetching any assets that has been made available in the system.
 *
 */
public class Assets {
	
	private static final String LOG_TAG = "Assets";
	
	/**
	 * Hashtable rejects null keys and values with a NullPointerException, which is why
	 * addTextureRegion checks the region first and logs instead of storing it.
	 */
	private static Map<String, TextureRegion> textureRegions = new Hashtable<String, TextureRegion>();

	private static Map<String, Array<TextureAtlas.AtlasRegion>> textureRegionLists = new Hashtable<String, Array<TextureAtlas.AtlasRegion>>(); 

	private static Map<String, Animation> animations = new Hashtable<String, Animation>();
	
	private static Map<String, Sound> sounds = new Hashtable<String, Sound>();
	
	private static Map<String, Music> musics = new Hashtable<String, Music>();
	
	public static void addTextureRegion(String name, TextureRegion region) {
		if (region == null) {
			Log.error(LOG_TAG, "TextureRegion is null, name: " + name);
			return;
		}
		textureRegions.put(name, region);
	}
	
	public static TextureRegion getTextureRegion(String name) {
		return textureRegions.get(name);
	}
	
	public static Animation getAnimation(String name) {
		return animations.get(name);
	}
	
	/**
	 * A frameDuration of 0 stores only the region list; any other value also builds an animation
	 * under the same name, e.g. 0.1f plays 10 frames per second.
	 */
	public static void addTextureRegionList(String name, Array<TextureAtlas.AtlasRegion> regions, float frameDuration) {
		textureRegionLists.put(name, regions);
		
		//If has time on it create an animation based on it.
		if (frameDuration != 0f) {
			animations.put(name, new Animation(frameDuration, regions));
		}
		
	}

	public static Array<TextureAtlas.AtlasRegion> getTextureRegionList(String name) {
		return textureRegionLists.get(name);
	}
	
	public static void addTexture(String name, Texture texture) {
		// Wrapping the whole texture as a region lets getTextureRegion find plain textures and
		// atlas regions alike, by file name.
		textureRegions.put(name, new TextureRegion(texture));
	}

	public static void addTextureRegionAsAnimation(String name,
			TextureRegion region) {
		// The region becomes a one-frame animation with a frame duration of 1, so a static image
		// can be used wherever an Animation is expected.
		animations.put(name, new Animation(1,region));
	}

	public static void addAnimation(String name, Animation animation) {
		animations.put(name, animation);
	}
	
	public static void addSound(String name, Sound sound) {
		sounds.put(name, sound);
	}
	
	public static Sound getSound(String name) {
		return sounds.get(name);
	}
	
	public static void addMusic(String name, Music music) {
		musics.put(name, music);
	}
	
	public static Music getMusic(String name) {
		return musics.get(name);
	}
	
}
