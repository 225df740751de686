/*
 * Spawns the front-page Play button. A click plays the press sound and stops the menu music.
 * Settings then picks the next screen: the instruction screen when help is to be shown, otherwise
 * the main game screen.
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
import com.prirevan.xscape.Settings;
import com.prirevan.xscape.instruction.InsButtonOK;
import com.prirevan.xscape.instruction.InstructionScreen;
import com.prirevan.xscape.main.MainScreen;

public class ButtonPlay implements Spawner {
  private static final TextureRegion normal = Assets.getTextureRegion(Res.BUTTON_PLAY);
  private static final TextureRegion pressed = Assets.getTextureRegion(Res.BUTTON_PLAY_PRESS);

  private static Button.ClickListener listener = new Button.ClickListener() {
    @Override
    public void onClick() {
      SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_BUTTON_PRESS).publish();
      SystemMsgAudio.newMsg(SystemMsgAudio.STOP_MUSIC, Res.SND_MENU).publish();

      // The flag is set true here and false by ButtonInstructions, so it records which button
      // opened the instruction screen.
      if (Settings.isShowHelp()) {
        SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, new InstructionScreen()).publish();
        InsButtonOK.isGoMainScreen = true;
      } else {
        SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, new MainScreen()).publish();
      }
    }
  };

  @Override
  public void dispose() {
  }

  @Override
  public Entity spawn(float x, float y, float scale, int type) {
    // Returns a pressable button entity wired to the shared static listener.
    return Button.spawn(x, y, scale, normal, pressed, listener, Button.Style.PRESSABLE);
  }
}
