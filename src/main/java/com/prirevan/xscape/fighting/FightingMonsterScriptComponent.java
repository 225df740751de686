/*
 * Scripts a fight monster's reaction to the punch outcome and to the end of the fight. On
 * PUNCH_HIT it records the monster's achievement, shows the P50 popup and plays the hit animation
 * 0.3 seconds later. On PUNCH_MISS it shifts left, tilts and shows the M50 popup. When
 * END_FIGHTING arrives it moves beside the actor, changes to the ENEMIES_AND_TOOLS layer and
 * removes itself three seconds later.
 */
package com.prirevan.xscape.fighting;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgRendering;
import com.prirevan.engine.core.units.EntityMsgUpdateMovement;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.RenderingLayers;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.messages.GameMsgActorAction;
import com.prirevan.xscape.messages.GameMsgPunch;
import com.prirevan.xscape.ui.Popup;

public class FightingMonsterScriptComponent extends Component implements GameMsgPunch.Handler, GameMsgActorAction.Handler {

    private FightingMonster.Type type;
    /**
     * The actor entity whose x is read on END_FIGHTING; the actor script publishes that message
     * before registering its own removal.
     */
    private Entity actor;

    /**
     * Delays hitAnimation so it starts 0.3 seconds after the hit instead of immediately.
     */
    private Timer.Task callback = new Timer.Task() {
        @Override
        public void run() {
            hitAnimation();
        }
    };

    /**
     * Fires three seconds after END_FIGHTING.
     */
    private Timer.Task disappearCallback = new Timer.Task() {
        @Override
        public void run() {
            //dispose
            entity.registerForRemoval();
        }
    };


    @Override
    public void reset() {
        // Cleared so a pooled instance keeps no stale monster or actor; acquire sets both again.
        type = null;
        actor = null;
    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        EventSystem.subscribe(GameMsgPunch.class, this);
        EventSystem.subscribe(GameMsgActorAction.class, this);
        // Played on load, before any punch outcome arrives.
        SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_SLOW_MOTION_KILL).publish();
    }

    @Override
    public void onUnload() {
        super.onUnload();
        EventSystem.unsubscribe(GameMsgPunch.class, this);
        EventSystem.unsubscribe(GameMsgActorAction.class, this);
    }

    private void hitAnimation() {
        // Plays the type's hit animation once with no callback, then publishes a -5 UPDATE_VA
        // movement change.
        entity.playAnimation(type.getHitName(), false, null);
        EntityMsgUpdateMovement.newMsg(EntityMsgUpdateMovement.UPDATE_VA, -5).publish(entity);
    }

    @Override
    public void onPunchStateChange(GameMsgPunch header) {
        switch (header) {
            case PUNCH_HIT:
                //Achievement
                switch (type) {
                    case SHARK:
                        AchievementManager.addAchievement(Ach.SHARK);
                        break;

                    case SEA_DRAGON:
                        AchievementManager.addAchievement(Ach.SEADRAGON);
                        break;

                    case OCTOPUS:
                        AchievementManager.addAchievement(Ach.OCTOPUS);
                        break;
                }

                //animation
                Timer.schedule(callback, 0.3f);
                // The popup position 400,300 is fixed and not tied to the monster's position.
                Popup.spawn(400, 300, Engine.PICTURE_SCALE, Popup.Num.P50, 1f);
                break;
            case PUNCH_MISS:
                //move X
                this.entity.x -= 100;
                // SEA_DRAGON gets angle 20 and the others get 30.
                if (type == FightingMonster.Type.SEA_DRAGON) {
                    EntityMsgRendering.newMsg(EntityMsgRendering.UPDATE_ANGLE, 20f).publish(this.entity);
                } else {
                    EntityMsgRendering.newMsg(EntityMsgRendering.UPDATE_ANGLE, 30f).publish(this.entity);
                }
                Popup.spawn(400, 300, Engine.PICTURE_SCALE, Popup.Num.M50, 1f);
                break;
        }
    }

    @Override
    public void onActorAction(GameMsgActorAction header) {
        switch (header) {
            case END_FIGHTING:
                //move to the enemies rendering layer
                if (type == FightingMonster.Type.SEA_DRAGON) {
                    entity.x = actor.x + 400;
                } else {
                    entity.x = actor.x + 200;
                }
                // Changing the layer takes the monster off the MONSTER layer that the fighting
                // camera renders.
                EntityMsgRendering.newMsg(EntityMsgRendering.CHANGE_RENDERING_LAYER, RenderingLayers.ENEMIES_AND_TOOLS.getID()).publish(entity);
                Timer.schedule(disappearCallback, 3f);
                break;
        }
    }

    public static FightingMonsterScriptComponent acquire(FightingMonster.Type type, Entity actor) {
        // Fields are set after the pool hands the instance over and before it is added to an
        // entity.
        FightingMonsterScriptComponent component = EnginePool.acquire(FightingMonsterScriptComponent.class);
        component.type = type;
        component.actor = actor;
        return component;
    }


}
