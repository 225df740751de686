/*
 * Creates the monster shown during a fight. Type lists three monsters, each pairing a normal
 * texture region loaded at enum initialization with the name of its hit animation; getRandom
 * decides whether a monster appears at all. spawn builds the entity on the MONSTER layer and hands
 * the type and the actor entity to FightingMonsterScriptComponent.
 */
package com.prirevan.xscape.fighting;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.MovementComponent;
import com.prirevan.engine.core.units.RenderComponent;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;

import java.util.Random;

public class FightingMonster {

    private final static int renderingLayerId = RenderingLayers.MONSTER.getID();


    public enum Type {

        SHARK(Res.SHARK, Res.SHARK_EXP),
        SEA_DRAGON(Res.SEA_DRAGON, Res.SEA_DRAGON_EXP),
        OCTOPUS(Res.OCTOPUS, Res.OCTOPUS_EXP);

        private static final Random random = new Random();
        private static final Type values[] = values();

        private TextureRegion normal;
        private String hit;

        public TextureRegion getNormalRegion() {
            return normal;
        }

        public String getHitName() {
            return hit;
        }

        Type(String normal, String hit) {
            this.normal = Assets.getTextureRegion(normal);
            this.hit = hit;
        }

        /**
         * Returns null when nextFloat exceeds 0.12, so about 88% of calls get null. Otherwise each
         * of the three types comes back with equal chance, so callers must handle null before
         * spawning.
         */
        public static Type getRandom() {
            final float chance = 0.12f;
            if (random.nextFloat() > chance) {
                return null;
            } else {
                return values[random.nextInt(values().length)];
            }
        }
    }

    public static Entity spawn(float x, float y, float scale, Type type, Entity actor) {

        // type must be non-null. SEA_DRAGON is placed 20 units lower, so y 300 becomes 280.
        Entity entity = Entity.acquire(x, type == Type.SEA_DRAGON ? y-20 : y, type.getNormalRegion(), scale);
        entity.addComponent(RenderComponent.acquire(type.getNormalRegion(), renderingLayerId));
        entity.addComponent(MovementComponent.acquire(0, 5f));
        entity.addComponent(AnimationComponent.acquire(scale));
        entity.addComponent(FightingMonsterScriptComponent.acquire(type, actor));

        entity.registerForCreation();

        return entity;
    }
}
