/*
 * Keeps the actor flying for as long as the screen stays touched. On entry it announces START_FLY,
 * sets the fly velocity and gravity scale, loops the fly animation and starts the fly sound. Each
 * update checks the touch, and a release moves to the second-jump state. On exit it restores
 * standard gravity and running speed, announces END_FLY and stops the sound.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.Gdx;
import com.prirevan.engine.core.audiosystem.SystemMsgAudio;
import com.prirevan.engine.core.units.EntityMsgPhysics;
import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.Res;
import com.prirevan.xscape.achievement.Ach;
import com.prirevan.xscape.achievement.AchievementManager;
import com.prirevan.xscape.messages.GameMsgActorAction;

public class StateFly extends BaseState {
    private static final String LOG_TAG = "StateFly";

    public StateFly(StateHolder stateHolder) {
        super(stateHolder);
    }

    @Override
    public void update(float delta) {
        // Polled every frame, so lifting the finger ends flight on the next update.
        if (!Gdx.input.isTouched()) {
            endFly();
        }
    }

    private void endFly() {
        stateHolder.setState(StateName.STATE_2ND_JUMP);
    }

    @Override
    public void active() {
        GameMsgActorAction.newMsg(GameMsgActorAction.START_FLY).publish();
        entity.phyModifyVelocity(ActorConfig.FLY_VELOCITY_X, ActorConfig.FLY_VELOCITY_Y);
        EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, ActorConfig.FLY_GRAVITY_SCALE).publish(entity);
        entity.playAnimation(Res.MAN_FLY, true, null);

        AchievementManager.addAchievement(Ach.FLY);
        SystemMsgAudio.newMsg(SystemMsgAudio.PLAY_SOUND, Res.SND_FLY).publish();
    }

    @Override
    public void deactive() {
        EntityMsgPhysics.newMsg(EntityMsgPhysics.SET_GRAVITY_SCALE, ActorConfig.ACTOR_STANDARD_GRAVITY).publish(entity);
        // The vertical velocity is zeroed, so the actor leaves flight with no upward or downward
        // speed.
        entity.phyModifyVelocity(ActorConfig.RUNNING_VELOCITY_X, 0.0f);
        GameMsgActorAction.newMsg(GameMsgActorAction.END_FLY).publish();
        SystemMsgAudio.newMsg(SystemMsgAudio.STOP_SOUND, Res.SND_FLY).publish();
    }

    @Override
    public boolean triggerAction(StateAction action) {
        boolean result = true;
        // The base state is given the first chance to handle the action. Only actions it rejects
        // reach the switch below.
        if (!super.triggerAction(action)) {
            switch (action) {
            case BEGIN_CONTACT_PLATFORM:
                stateHolder.setState(StateName.STATE_ON_PLATFORM);
                break;

            case FLY_DISABLED:
                endFly();
                break;

            // Any other action is logged as an error and reported as not handled.
            default:
                Log.error(LOG_TAG, "Logic error happend on action: " + action);
                result = false;
            }
        }
        return result;
    }
}
