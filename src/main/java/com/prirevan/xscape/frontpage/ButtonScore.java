/*
 * Spawns the front-page score button. Its shared static listener publishes a SystemMsgAndroid
 * START_LEADERBOARD message, then plays the button-press sound.
 */
package com.prirevan.xscape.frontpage;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.SystemMsgAndroid;

public class ButtonScore implements Spawner {
  private static final TextureRegion normal = Assets
      .getTextureRegion(Res.BUTTON_SCORE);
  private static final TextureRegion pressed = Assets
      .getTextureRegion(Res.BUTTON_SCORE_PRESS);

  /**
   * Being static, the listener outlives every spawned button and is shared by all of them.
   */
  private static Button.ClickListener listener = new Button.ClickListener() {
    @Override
    public void onClick() {
      SystemMsgAndroid.newMsg(SystemMsgAndroid.START_LEADERBOARD).publish();

      SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_BUTTON_PRESS).publish();
    }
  };

  /**
   * Empty, since the regions are held by Assets rather than by this spawner.
   */
  @Override
  public void dispose() {
  }

  @Override
  public Entity spawn(float x, float y, float scale, int type) {
    return Button.spawn(x, y, scale, normal, pressed, listener, Button.Style.PRESSABLE);
  }
}
