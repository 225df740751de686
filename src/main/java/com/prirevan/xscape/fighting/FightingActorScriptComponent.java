/*
 * Drives the fighting actor through the end of a fight: on PUNCH_HIT it plays the punch animation
 * and moves upward, and on PUNCH_MISS it is knocked back with the pain animation. Either way it
 * then publishes END_FIGHTING and registers its entity for removal. On a hit that happens when the
 * punch animation's iteration ends; on a miss it happens after a one-second timer. It listens to
 * punch messages only between onLoad and onUnload.
 */
package com.prirevan.xscape.fighting;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.eventsystem.EventSystem;
import com.prirevan.engine.core.units.AnimationComponent;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.EntityMsgUpdateMovement;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.messages.GameMsgActorAction;
import com.prirevan.xscape.messages.GameMsgPunch;

public class FightingActorScriptComponent extends Component implements GameMsgPunch.Handler {

    /**
     * Publishes END_FIGHTING before removal, so listeners such as the monster script can still
     * read this entity's position.
     */
    private AnimationComponent.AnimationCallback actorHitCallback = new AnimationComponent.AnimationCallback() {
        @Override
        public void onIterationFinished(String animationName) {
            GameMsgActorAction.newMsg(GameMsgActorAction.END_FIGHTING).publish();

            //dispose
            entity.registerForRemoval();
        }
    };

    /**
     * Same ending as actorHitCallback, used on the miss path because the pain animation has no
     * callback.
     */
    private Timer.Task endCallback = new Timer.Task() {
        @Override
        public void run() {
            GameMsgActorAction.newMsg(GameMsgActorAction.END_FIGHTING).publish();

            //dispose
            entity.registerForRemoval();
        }
    };


    @Override
    public void reset() {

    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        EventSystem.subscribe(GameMsgPunch.class, this);
    }

    @Override
    public void onUnload() {
        super.onUnload();
        EventSystem.unsubscribe(GameMsgPunch.class, this);
    }

    @Override
    public void onPunchStateChange(GameMsgPunch header) {
        // Other punch values match no case and do nothing.
        switch (header) {
            case PUNCH_HIT:
                //animation
                this.entity.playAnimation(Res.MAN_PUNCH, false, actorHitCallback);
                this.entity.updateVelocity(0,80);
                SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_SLOW_MOTION_PUNCH).publish();
                break;
            case PUNCH_MISS:
                this.entity.updateVelocity(-280,-50);
                // Null callback: the end of this animation triggers nothing, which is why
                // endCallback is scheduled below.
                this.entity.playAnimation(Res.MAN_PAIN, false, null);
                EntityMsgUpdateMovement.newMsg(EntityMsgUpdateMovement.UPDATE_VA, 45).publish(this.entity);
                // Uses libGDX's shared static Timer, not a per-component one.
                Timer.schedule(endCallback, 1);
                SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_PUNCH).publish();
                SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_OUCH).publish();
                break;
        }
    }

    public static FightingActorScriptComponent acquire() {
        return EnginePool.acquire(FightingActorScriptComponent.class);
    }
}
