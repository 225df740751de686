/*
 * Lists the achievements, each tied to the texture region that shows it. AchievementManager tracks
 * which ones are earned, and the achievement grid fills in this declaration order.
 */
package com.prirevan.xscape.achievement;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.xscape.Res;

public enum Ach {

    RUN(Res.ACH_RUN), FALL(Res.ACH_FALL), CRYSTAL(Res.ACH_CRYSTAL), ROCKET(Res.ACH_ROCKET), DRAGON(Res.ACH_DRAGON),
    ROLL(Res.ACH_ROLL), VOLCANO(Res.ACH_VOLCANO), OIL(Res.ACH_OIL), SPRING(Res.ACH_SPRING), SEADRAGON(Res.ACH_SEADRAGON),
    SHARK(Res.ACH_SHARK), OCTOPUS(Res.ACH_OCTOPUS), DINOSAUR(Res.ACH_DINOSAUR), EYE(Res.ACH_EYE), EATER(Res.ACH_EATER),
    LEATHERBALL(Res.ACH_LEATHERBALL), WOLF(Res.ACH_WOLF), FIREFLY(Res.ACH_FIREFLY), PUNCH(Res.ACH_PUNCH),
    WIND(Res.ACH_WIND), ANGLE(Res.ACH_ANGLE), FLY(Res.ACH_FLY), ALL(Res.ACH_ALL);

    private TextureRegion region;

    public TextureRegion getTextureRegion() {
        return region;
    }

    Ach(String textureName) {
        // The region is looked up once per constant, when the enum class initializes. Every popup
        // and grid cell then shares that same region.
        region = Assets.getTextureRegion(textureName);
    }
}
