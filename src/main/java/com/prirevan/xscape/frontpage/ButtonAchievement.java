/*
 * Spawns the front-page achievements button, using normal and pressed regions taken from Assets
 * once at class load. The single static listener serves every button this spawner makes. A click
 * publishes a screen change to a fresh AchievementScreen and then plays the button-press sound.
 */
package com.prirevan.xscape.frontpage;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.AchievementScreen;

public class ButtonAchievement implements Spawner {
  private static final TextureRegion normal = Assets
      .getTextureRegion(Res.BUTTON_ACHIEVEMENTS);
  private static final TextureRegion pressed = Assets
      .getTextureRegion(Res.BUTTON_ACHIEVEMENTS_PRESS);

  private static Button.ClickListener listener = new Button.ClickListener() {
    @Override
    public void onClick() {
      SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, new AchievementScreen()).publish();

      SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_BUTTON_PRESS).publish();
    }
  };

  /**
   * Nothing to release, because the regions belong to Assets and the listener holds no resources.
   */
  @Override
  public void dispose() {
  }

  @Override
  public Entity spawn(float x, float y, float scale, int type) {
    return Button.spawn(x, y, scale, normal, pressed, listener, Button.Style.PRESSABLE);
  }
}
