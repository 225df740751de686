/*
 * Collects asset requests, loads them asynchronously through libGDX's AssetManager, and then
 * copies the loaded objects into the static Assets registry. File assets are queued with the
 * manager as soon as they are added; atlas region names are only remembered until the atlas is
 * available. startLoading arms the system, each update advances the manager, and on completion
 * Assets is filled once and the listener is called. Textures load from data/ and sounds and music
 * from data/sound/; each is published under the file name as given.
 */
package com.prirevan.engine.core.assetsystem;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseAssetSystem implements IAssetSystem {
	
	/**
	 * Set by startLoading; update reads it only after startLoading has also set isLoading, and
	 * calls it once when loading ends.
	 */
	private AssetListener listener;
	
	private boolean isLoading = false;
	
	private final AssetManager assetManager = new AssetManager(); 
	
	/**
	 * Names resolved against the atlas only after it has loaded; if no atlas was added they are
	 * skipped entirely.
	 */
	private final List<String> textureRegions = new ArrayList<String>();
	
	/**
	 * Maps a region-list name to its frame duration: 0 means a list only, any other value also
	 * yields an animation. Adding a name again keeps only the last duration.
	 */
	private final Map<String, Float> textureRegionLists = new Hashtable<String, Float>();
	
	private final List<String> textures = new ArrayList<String>();
	
	private final List<String> sounds = new ArrayList<String>();
	
	private final List<String> musics = new ArrayList<String>();
	
	private final List<String> singleTextureRegionAnimation = new ArrayList<String>();
	
	private TextureAtlas textureAtlas;
	
	/**
	 * Overwritten on each addTextureAtlas call, so only the last atlas is read when loading
	 * completes.
	 */
	private String textureAtlasName;
	
	@Override
	public void addTextureAtlas(String fileName) {
		textureAtlasName = "data/" + fileName;
		assetManager.load(textureAtlasName, TextureAtlas.class);
	}
	
	@Override
	public void addAtlasRegion(String name) {
		textureRegions.add(name);
	}

	@Override
	public void addAtlasRegions(String name, float frameDuration) {
		textureRegionLists.put(name, frameDuration);
	}
	
	@Override
	public void addTexture(String fileName) {
		assetManager.load("data/" + fileName, Texture.class);
		textures.add(fileName);
	}

	@Override
	public void addAtlasRegions(String name) {
		textureRegionLists.put(name, 0f);
	}

	@Override
	public void addAtlasRegion(String name, boolean isAnimation) {
		addAtlasRegion(name);
		// The name is also registered as a plain region, which the post-load pass reads back from
		// Assets to wrap as a one-frame animation.
		singleTextureRegionAnimation.add(name);
	}

	@Override
	public void addSound(String fileName) {
		assetManager.load("data/sound/" + fileName, Sound.class);
		sounds.add(fileName);
	}
	
	@Override
	public void addMusic(String fileName) {
		assetManager.load("data/sound/" + fileName, Music.class);
		musics.add(fileName);
	}
	
	@Override
	public void startLoading(AssetListener listener) {
		this.listener = listener;
		isLoading = true;
	}

	@Override
	public void update(float delta) {
		if (isLoading) {
			// AssetManager.update advances loading and returns true once everything queued has
			// finished. Clearing isLoading first ensures that publishing and the listener call
			// happen once.
			if (assetManager.update()) {
				isLoading = false;
				getAllAssets();
				listener.onLoadingComplete();
			}
		}
	}

	private void getAllAssets() {
		
		//Texture atlas
		if (textureAtlasName != null) {
			// Regions are looked up only now, after the atlas has loaded; a name missing from the
			// atlas yields null, which addTextureRegion logs and skips.
			textureAtlas = assetManager.get(textureAtlasName, TextureAtlas.class);
			
			//Texture Regions.
			for (String name : textureRegions) {
				Assets.addTextureRegion(name, textureAtlas.findRegion(name));
			}
			
			//Texture Region Lists.
			Set<Map.Entry<String, Float>> entries = textureRegionLists.entrySet();
			for (Map.Entry<String, Float> e : entries) {
				Assets.addTextureRegionList(e.getKey(), textureAtlas.findRegions(e.getKey()), e.getValue());
			}

		}
		
		//Textures
		for (String name : textures) {
			// The registry key is the bare file name, while the manager key includes the data/
			// prefix.
			Assets.addTexture(name, assetManager.get("data/" + name, Texture.class));
		}
		
		//Single TextureRegions as Animations.
		for (String name : singleTextureRegionAnimation) {
			// Must run after the atlas regions are registered, because it reads them back from
			// Assets by name.
			Assets.addTextureRegionAsAnimation(name, Assets.getTextureRegion(name));
		}
		
		//Sounds
		for (String name : sounds) {
			// Same key split as textures: the registry uses the bare name, the manager the
			// data/sound/ path.
			Assets.addSound(name, assetManager.get("data/sound/" + name, Sound.class));
		}
		
		//Musics
		for (String name : musics) {
			Assets.addMusic(name, assetManager.get("data/sound/" + name, Music.class));
		}
	}

	@Override
	public void dispose() {
		assetManager.dispose();
	}
	
	public static interface AssetListener {
		void onLoadingComplete();
	}

}
