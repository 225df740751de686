/*
 * Spawns the game-over background image at the given point on the UI layer. Each spawn also
 * publishes a message to play the game-over sound.
 */
package com.prirevan.xscape.gameover;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

public class GameOverBackground implements Spawner {
	private static final TextureRegion region = Assets.getTextureRegion(Res.GAME_OVER_BG);
	private static final int renderingLayerId = RenderingLayers.UI.getID();

	@Override
	public void dispose() {}

	@Override
	public Entity spawn(float x, float y, float scale, int type) {
		Entity entity = Entity.acquire(x, y, region, scale);
		entity.addComponent(RenderComponent.acquire(region, renderingLayerId));
		entity.registerForCreation();
		// The sound is tied to spawning, so it is requested once for each background entity
		// created, after that entity is registered.
		SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_GAMEOVER).publish();
		return entity;
	}
}
