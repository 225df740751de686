/*
 * Spawns the OK button on the achievement screen. Clicking it publishes a system message that
 * makes a new front page screen current.
 */
package com.prirevan.xscape.achievement;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.app.ui.Button;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.screensystem.SystemMsgScreen;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.frontpage.FrontpageScreen;

public class AchButtonOK implements Spawner {
    private static final TextureRegion normal = Assets.getTextureRegion(Res.BUTTON_OK);
    private static final TextureRegion pressed = Assets.getTextureRegion(Res.BUTTON_OK_PRESS);
    /**
     * Static, so every button from this spawner shares this listener and both texture regions. A
     * fresh FrontpageScreen is built on each click.
     */
    private static Button.ClickListener listener = new Button.ClickListener() {
        @Override
        public void onClick() {
            SystemMsgScreen.newMsg(SystemMsgScreen.SET_CURRENT_SCREEN, new FrontpageScreen()).publish();
        }
    };

    @Override
    public Entity spawn(float x, float y, float scale, int type) {
        // Position and scale come from the placement. The type argument is not used.
        return Button.spawn(x, y, scale, normal, pressed, listener, Button.Style.PRESSABLE);
    }

    @Override
    public void dispose() {
    }
}
