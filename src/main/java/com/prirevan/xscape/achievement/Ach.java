package com.prirevan.xscape.achievement;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;

/**
 * Declaration order sets the order of icons in the achievement grid. The grid has 23 usable cells,
 * one for each constant.
 */
public enum Ach {

    RUN("ach-run"), FALL("ach-fall"), CRYSTAL("ach-crystal"), ROCKET("ach-rocket"), DRAGON("ach-dragon"),
    ROLL("ach-roll"), VOLCANO("ach-volcano"), OIL("ach-oil"), SPRING("ach-spring"), SEADRAGON("ach-seadragon"),
    SHARK("ach-shark"), OCTOPUS("ach-octopus"), DINOSAUR("ach-dinosaur"), EYE("ach-eye"), EATER("ach-eater"),
    LEATHERBALL("ach-leatherball"), WOLF("ach-wolf"), FIREFLY("ach-firefly"), PUNCH("ach-punch"),
    WIND("ach-wind"), ANGLE("ach-angle"), FLY("ach-fly"), ALL("ach-all");

    private TextureRegion region;

    public TextureRegion getTextureRegion() {
        return region;
    }

    Ach(String textureName) {
        // This runs when the enum is first used, so the texture assets must already be loaded by
        // then.
        region = Assets.getTextureRegion(textureName);
    }
}
