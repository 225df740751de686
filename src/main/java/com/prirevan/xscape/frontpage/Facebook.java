/*
 * Spawns a share button that, when clicked, publishes a SystemMsgAndroid SHARE message and plays
 * the press sound.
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

public class Facebook implements Spawner {
  private final static TextureRegion normal = Assets.getTextureRegion(Res.FACEBOOK);

  private static Button.ClickListener listener = new Button.ClickListener() {
    @Override
    public void onClick() {
      SystemMsgAndroid.newMsg(SystemMsgAndroid.SHARE).publish();

      SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_BUTTON_PRESS).publish();
    }
  };

  /**
   * Holds no owned resources, because the region belongs to Assets.
   */
  @Override
  public void dispose() {
  }

  @Override
  public Entity spawn(float x, float y, float scale, int type) {
    // Only one region exists, so null fills the pressed slot and the STILL style is used instead
    // of PRESSABLE.
    return Button.spawn(x, y, scale, normal, null, listener, Button.Style.STILL);
  }
}
