/*
 * Enemy behaviour script. On load it starts the normal animation and subscribes the entity to
 * GameMsgEntityAction messages. A STANDARD_ACTION destroys the enemy: it plays the explosion, and
 * the entity is removed once that animation finishes. It also plays a death sound, scatters
 * fragments, records an achievement and shows a positive score popup. A SECONDARY_ACTION only
 * shows a negative score popup and leaves the enemy alive. Instances come from EnginePool through
 * acquire, which sets the animation keys, and reset clears them when the instance is returned.
 */
package com.prirevan.xscape.enemies;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.eventsystem.Message;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.GameEntityName;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.messages.GameMsgEntityAction;
import com.prirevan.xscape.ui.Popup;

import java.util.Random;

public class SimpleEnemyScriptComponent extends Component implements GameMsgEntityAction.Handler
{
    private String normal;
    private String exp;

    /**
     * Owned per component; each destruction spawns fragments through it.
     */
    private EnemyFragment fragmentSpawner = new EnemyFragment();
    private Random random = new Random();

    /**
     * Passed with the explosion animation so that the entity is removed once the explosion
     * finishes one iteration.
     */
    private AnimationComponent.AnimationCallback callback = new AnimationComponent.AnimationCallback()
    {
        @Override
        public void onIterationFinished(String name)
        {
            entity.registerForRemoval();
        }
    };

    @Override
    public void reset()
    {
        // Clears the keys so a pooled instance keeps none from its previous enemy; acquire sets
        // fresh ones.
        normal = null;
        exp = null;
    }

    @Override
    public void onLoad(Entity entity)
    {
        super.onLoad(entity);
        // Starts the normal animation with the flag true and no callback, unlike the explosion,
        // which passes false and the removal callback.
        entity.playAnimation(normal, true, null);
        entity.subscribe(GameMsgEntityAction.class, this);
    }

    /**
     * The keys must be set here before the entity loads, because onLoad plays the normal animation
     * straight away.
     */
    public static SimpleEnemyScriptComponent acquire(String normal, String exp)
    {
        SimpleEnemyScriptComponent c = EnginePool.acquire(SimpleEnemyScriptComponent.class);
        c.normal = normal;
        c.exp = exp;
        return c;
    }

    @Override
    public void onStandardAction(GameMsgEntityAction header, Message msg)
    {
        Ach ach = null;
        Popup.Num num = null;

        switch (header)
        {
            case STANDARD_ACTION:
                // Default death sound; only EYE, DINOSAUR and FIREFLY override it, so LEATHERBALL,
                // WOLF and EATER use the plant sound.
                String soundPath = Res.SND_PLANT_DIE;
                // The cast requires entity.name to be a GameEntityName; a name not listed leaves
                // ach and num null.
                switch ((GameEntityName) entity.name)
                {
                    case EYE:
                        ach = Ach.EYE;
                        num = Popup.Num.P10;
                        soundPath = Res.SND_EYE_DIE;
                        break;
                    case LEATHERBALL:
                        ach = Ach.LEATHERBALL;
                        num = Popup.Num.P5;
                        break;
                    case WOLF:
                        ach = Ach.WOLF;
                        num = Popup.Num.P20;
                        break;
                    case EATER:
                        ach = Ach.EATER;
                        num = Popup.Num.P15;
                        break;
                    case DINOSAUR:
                        ach = Ach.DINOSAUR;
                        num = Popup.Num.P20;
                        soundPath = Res.SND_DIANOSAUR_DIE;
                        break;
                    case FIREFLY:
                        ach = Ach.FIREFLY;
                        num = Popup.Num.P10;
                        soundPath = Res.SND_FIREFLY_DIE;
                        break;

                }
                // Plays once with the removal callback, so the entity disappears only after the
                // explosion completes.
                entity.playAnimation(exp, false, callback);
                SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, soundPath).publish();
                // Fragments come from the grid registered under the normal animation key, not the
                // explosion key.
                createFragments(normal);
                AchievementManager.addAchievement(ach);
                // The popup appears at fixed screen coordinates (300, 300), not at the enemy's
                // position.
                Popup.spawn(300, 300, Engine.PICTURE_SCALE, num, 1);
                break;
            case SECONDARY_ACTION:
                // Penalty values mirror the rewards: eye 10, leather ball 5, wolf 20, eater 15,
                // dinosaur 20, firefly 10.
                Popup.Num crashNum = null;
                switch ((GameEntityName) entity.name)
                {
                    case EYE:
                        crashNum = Popup.Num.M10;
                        break;
                    case LEATHERBALL:
                        crashNum = Popup.Num.M5;
                        break;
                    case WOLF:
                        crashNum = Popup.Num.M20;
                        break;
                    case EATER:
                        crashNum = Popup.Num.M15;
                        break;
                    case DINOSAUR:
                        crashNum = Popup.Num.M20;
                        break;
                    case FIREFLY:
                        crashNum = Popup.Num.M10;
                        break;

                }
                Popup.spawn(300, 300, Engine.PICTURE_SCALE, crashNum, 1);
                break;
        }
    }

    /**
     * Spawns one fragment per grid cell, so a 3x4 grid gives 12 pieces; the grid is expected to
     * have at least one row.
     */
    private void createFragments(String normal)
    {
        TextureRegion[][] regions = EnemySplitTextures.getTextures(normal);
        int row = regions.length;
        int col = regions[0].length;

        for (int i = 0; i < row; i++)
            for (int j = 0; j < col; j++)
            {
                // Random jitter in [-10, 10) pixels around the enemy; for example, nextFloat 0.75
                // gives +5.
                float x = (random.nextFloat() - 0.5f) * 20;
                float y = (random.nextFloat() - 0.5f) * 20;
                // Vertical speed in (-250, -150]: nextFloat 0 gives -150, and 0.5 gives -200.
                float vy =  - random.nextFloat() * 100 - 150f;

                // Horizontal speed is 0, so each piece moves only vertically from its jittered
                // start.
                fragmentSpawner.spawn(entity.x + x, entity.y + y, Engine.PICTURE_SCALE, regions[i][j], 0f, vy);
            }
    }

}
