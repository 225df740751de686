/*
 * Achievement screen: on creation it selects the achievement builder list for spawning. It then
 * spawns a UI camera centred on the screen at scale 1.
 */
package com.prirevan.xscape.achievement;

import com.prirevan.engine.app.ui.UICamera;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.screensystem.IScreen;
import com.prirevan.xscape.GameScreenConfig;
import com.prirevan.xscape.ScreenConfig;

public class AchievementScreen implements IScreen {

    @Override
    public void dispose() {

    }

    @Override
    public void onCreate() {
        Engine.spawn.selectBuilder(GameScreenConfig.ACHIEVEMENT, false);
        new UICamera().spawn(ScreenConfig.WIDTH / 2, ScreenConfig.HEIGHT / 2, 1, 0);
    }
}
