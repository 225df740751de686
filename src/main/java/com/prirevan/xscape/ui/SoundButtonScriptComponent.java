/*
 * Runs a three-state audio toggle. On load it derives the state from the saved music and sound
 * settings and shows that state's texture. Each click advances the cycle, saves the new settings,
 * publishes the matching audio messages, then swaps the texture.
 */
package com.prirevan.xscape.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.Settings;

public class SoundButtonScriptComponent extends Component {

	enum State{

		SOUND_OFF(Assets.getTextureRegion(Res.BUTTON_SOUND_OFF)),
		MUSIC_OFF(Assets.getTextureRegion(Res.BUTTON_MUSIC_OFF)),
		SOUND_ON(Assets.getTextureRegion(Res.BUTTON_SOUND_ON));

		private TextureRegion region;

		public TextureRegion getRegion() {
			return region;
		}

		State(TextureRegion region) {

			this.region = region;
		}
	}

	private State state;

	/**
	 * nextClick must run before the texture swap, so the button shows the state it just entered.
	 */
	Button.ClickListener listener = new Button.ClickListener() {

		@Override
		public void onClick() {
			nextClick();
			entity.setTextureRegion(state.getRegion());
		}
	};

	@Override
	public void reset() {}

	@Override
	public void onLoad(Entity entity) {
		super.onLoad(entity);
		boolean musicEnabled = Settings.isMusicEnabled();
		boolean soundEnabled = Settings.isSoundEnabled();

		state = getButtonState(musicEnabled, soundEnabled);
		entity.setTextureRegion(state.getRegion());
	}

	private void nextClick() {
		// Cycle: SOUND_OFF turns sound on, MUSIC_OFF then turns music on, and SOUND_ON turns both
		// off; each step saves Settings before it publishes.
		switch (state) {
			case SOUND_OFF:
				enableSound();
				state = State.MUSIC_OFF;
				break;
			case MUSIC_OFF:
				enableMusic();
				state = State.SOUND_ON;
				break;
			case SOUND_ON:
				disableSound();
				disableMusic();
				state = State.SOUND_OFF;
				break;
		}

	}

	private void disableMusic() {
		Settings.setMusicEnabled(false);
		SystemMsgAudio.newMsg(SystemMsgAudio.DISABLE_MUSIC).publish();
	}

	private void disableSound() {
		Settings.setSoundEnabled(false);
		SystemMsgAudio.newMsg(SystemMsgAudio.DISABLE_SOUND).publish();
	}

	private void enableMusic() {
		Settings.setMusicEnabled(true);
		SystemMsgAudio.newMsg(SystemMsgAudio.ENABLE_MUSIC).publish();
	}

	private void enableSound() {
		Settings.setSoundEnabled(true);
		SystemMsgAudio.newMsg(SystemMsgAudio.ENABLE_SOUND).publish();
	}

	private State getButtonState(boolean musicEnabled, boolean soundEnabled) {
		// Both enabled yields SOUND_ON and sound alone yields MUSIC_OFF. Music enabled with sound
		// disabled falls through to SOUND_OFF, so the next click only enables sound.
		return (musicEnabled && soundEnabled) ? State.SOUND_ON : (soundEnabled) ? State.MUSIC_OFF : State.SOUND_OFF;
	}

	public static SoundButtonScriptComponent acquire() {
		return EnginePool.acquire(SoundButtonScriptComponent.class);
	}
}
