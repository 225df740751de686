/*
 * Holds the in-memory set of earned achievements, filled from Settings by load(). Granting an
 * achievement adds it to the set, saves it, and shows a popup. The grid reads the live set
 * returned by getAchievementSet.
 */
package com.prirevan.xscape.achievement;

import com.prirevan.engine.core.Engine;
import com.prirevan.xscape.Settings;

import java.util.EnumSet;

public class AchievementManager {

    private static final EnumSet<Ach> achieved = EnumSet.noneOf(Ach.class);

    public static void load() {
        loadFromSettings(achieved);
    }


    public static EnumSet<Ach> getAchievementSet() {
        return achieved;
    }


    private static void loadFromSettings(EnumSet<Ach> set) {
        set.clear();

        for (Ach a : Ach.values()) {
            if (Settings.getAchievement(a))
                set.add(a);
        }
    }


    public static void addAchievement(Ach name) {
        // add returns false for an achievement already earned. A repeat therefore shows no popup
        // and is not saved again.
        if (achieved.add(name)) {
            popup(name);
            Settings.setAchievement(name);
            // values() counts ALL, so size values().length - 1 means every other achievement is
            // earned. With 23 constants, the 22nd earned grants ALL.
            if (achieved.size() == Ach.values().length - 1)
                addAchievement(Ach.ALL);
        }
    }

    private static void popup(Ach name) {
        AchPopup.spawn(400, 0, Engine.PICTURE_SCALE, name, 0.5f);
    }
}
