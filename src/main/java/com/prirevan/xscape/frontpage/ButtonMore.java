/*
 * Spawns the front-page More button, a pressable button whose shared static listener publishes a
 * SystemMsgAndroid START_MORE message and then plays the press sound.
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

public class ButtonMore implements Spawner {
  private static final TextureRegion normal = Assets.getTextureRegion(Res.BUTTON_MORE);
  private static final TextureRegion pressed = Assets.getTextureRegion(Res.BUTTON_MORE_PRESS);

  private static Button.ClickListener listener = new Button.ClickListener() {
    @Override
    public void onClick() {
      SystemMsgAndroid.newMsg(SystemMsgAndroid.START_MORE).publish();

      SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_BUTTON_PRESS).publish();
    }
  };

  /**
   * Empty, because both regions come from Assets and are not owned here.
   */
  @Override
  public void dispose() {
  }

  @Override
  public Entity spawn(float x, float y, float scale, int type) {
    // Each call makes a new button entity, and all of them share the same listener.
    return Button.spawn(x, y, scale, normal, pressed, listener, Button.Style.PRESSABLE);
  }
}
