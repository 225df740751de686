/*
 * Plays and stops music and sound effects in response to audio messages from the event system. Two
 * enable flags gate playback. The constructor subscribes to SystemMsgAudio, whose notify sends the
 * enable and disable headers to onSettingChange and the play and stop headers to onAudiableChange.
 * Looping sounds and started music are kept in lists so that a disable message can stop them. Both
 * flags start false, so nothing plays until ENABLE_SOUND or ENABLE_MUSIC arrives.
 */
package com.prirevan.engine.core.audiosystem;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.eventsystem.EventSystem;

import java.util.ArrayList;
import java.util.List;

public class BaseAudioSystem implements IAudioSystem,
                                        SystemMsgAudio.Handler {

    private boolean isMusicEnabled;
    private boolean isSoundEnabled;
    // Persistent List
    private List<Sound> playing = new ArrayList<>();
    // Pesistent List of Music
    private List<Music> playingMusic = new ArrayList<>();


    public BaseAudioSystem() {
        EventSystem.subscribe(SystemMsgAudio.class, this);
    }

    @Override
    public void update(float delta) {
    }

    @Override
    public void onSettingChange(final SystemMsgAudio msg) {

        switch (msg) {
            case ENABLE_SOUND:
                isSoundEnabled = true;
                break;
            case DISABLE_SOUND:
                isSoundEnabled = false;
                // stop all looped sounds
                for (Sound sound : playing) {
                    // Sound.stop() with no id stops every instance of that sound, loops included.
                    // The entries stay in the list, so re-enabling sound does not restart them.
                    sound.stop();
                }
                break;
            case ENABLE_MUSIC:
                isMusicEnabled = true;
                break;
            case DISABLE_MUSIC:
                isMusicEnabled = false;
                // stop all playing music
                for (Music music : playingMusic) {
                    if (music != null) {
                        music.stop();
                    }
                }
                break;
        }
    }

    @Override
    public void onAudiableChange(final SystemMsgAudio msg, final String resourceID) {

        switch (msg) {
            case PLAY_MUSIC:
                // While music is disabled the request is dropped, not queued, so a later
                // ENABLE_MUSIC will not start this track.
                if (isMusicEnabled) {
                    Music music = Assets.getMusic(resourceID);
                    if (music != null) {
                        music.play();
                        // Playing the same track twice adds it twice. STOP_MUSIC removes only one
                        // occurrence.
                        playingMusic.add(music);
                    }
                }
                break;

            // Stopping is not gated by the flag, so music can still be stopped while it is
            // disabled.
            case STOP_MUSIC: {
                    Music music = Assets.getMusic(resourceID);
                    if (music != null) {
                        music.stop();
                        playingMusic.remove(music);
                    }
                }
                break;

            case PLAY_SOUND:
                if (isSoundEnabled) {
                    // One-shot sounds are not tracked, so DISABLE_SOUND stops one only if the same
                    // Sound is also in the looping list.
                    Assets.getSound(resourceID).play();
                }
                break;

            case LOOP_SOUND:
                if (isSoundEnabled) {
                    Sound sound = Assets.getSound(resourceID);
                    sound.loop();
                    // The looping sound is recorded so that DISABLE_SOUND can stop it later.
                    playing.add(sound);
                }
                break;

            case STOP_SOUND: {
                    Sound sound = Assets.getSound(resourceID);
                    sound.stop();
                    playing.remove(sound);
                }

                break;
        }
    }
}
