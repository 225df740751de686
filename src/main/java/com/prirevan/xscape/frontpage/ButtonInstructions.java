/*
 * Spawns the front-page instructions button with pressable normal and pressed regions. Its shared
 * listener plays the press sound, clears InsButtonOK's main-screen flag and opens a new
 * InstructionScreen.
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
import com.prirevan.xscape.instruction.InsButtonOK;
import com.prirevan.xscape.instruction.InstructionScreen;

public class ButtonInstructions implements Spawner {
  private static final TextureRegion normal = Assets
      .getTextureRegion(Res.BUTTON_INSTRUCTION);
  private static final TextureRegion pressed = Assets
      .getTextureRegion(Res.BUTTON_INSTRUCTION_PRESS);

  /**
   * Static, so every spawned instructions button shares this one handler and its effect on
   * InsButtonOK.
   */
  private static Button.ClickListener listener = new Button.ClickListener() {
    @Override
    public void onClick() {
      SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_BUTTON_PRESS).publish();

      // Help's OK returns to the frontpage, even after a first Play was left by Back.
      InsButtonOK.isGoMainScreen = false;
      SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, new InstructionScreen()).publish();
    }
  };

  /**
   * Empty because the regions are owned by Assets.
   */
  @Override
  public void dispose() {
  }

  @Override
  public Entity spawn(float x, float y, float scale, int type) {
    // Button.spawn builds the entity; this spawner supplies only its regions, listener and
    // PRESSABLE style.
    return Button.spawn(x, y, scale, normal, pressed, listener, Button.Style.PRESSABLE);
  }
}
