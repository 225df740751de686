/*
 * Builds the entity builder list for the achievement screen. The list holds the background, the
 * achievement grid, the OK button and a back-key handler that returns to the front page, each with
 * exactly one placement. AchievementScreen selects this list through GameScreenConfig.
 */
package com.prirevan.xscape.achievement;

import com.prirevan.engine.core.spawnsystem.EntityBuilder;
import com.prirevan.engine.core.spawnsystem.Placement;
import com.prirevan.xscape.frontpage.ReturnToFrontpageBackkeyHandler;

import java.util.ArrayList;
import java.util.List;

public class AchievementConfig {
    public static List<EntityBuilder> createScreen() {
        List<EntityBuilder> screen = new ArrayList<EntityBuilder>();

        {
            List<Placement> placement = new ArrayList<Placement>(1);
            placement.add(new Placement(0, 0));
            screen.add(new EntityBuilder(placement, new AchievementBackground()));
        }

        {
            List<Placement> placement = new ArrayList<Placement>(1);
            placement.add(new Placement(0, 0));
            screen.add(new EntityBuilder(placement, new AchievementRenderer()));
        }

        {
            List<Placement> placement = new ArrayList<Placement>(1);
            // Only the button gets a non-origin position. The grid renderer draws its cells at
            // fixed coordinates, so it is placed at (0, 0).
            placement.add(new Placement(310, 50));
            screen.add(new EntityBuilder(placement, new AchButtonOK()));
        }

        {
            List<Placement> placement = new ArrayList<Placement>(1);
            placement.add(new Placement(0, 0));
            screen.add(new EntityBuilder(placement, new ReturnToFrontpageBackkeyHandler()));
        }

        return screen;
    }
}
