/*
 * Acts as the actor's state machine. It registers one state for each StateName and forwards
 * update, touch and action calls to whichever state is current. Loading the entity starts the
 * machine in STATE_JUMP. The holder itself cannot be entered, left or given an entity, so those
 * calls throw.
 */
package com.prirevan.xscape.actor;

import com.prirevan.engine.app.state.AbstractStateHolder;
import com.prirevan.engine.core.units.Entity;

public class StateHolder extends AbstractStateHolder<State> implements State {

    public StateHolder() {
        // Each state gets this holder so that it can switch states itself.
        addState(StateName.STATE_ON_PLATFORM, new StateOnPlatform(this));
        addState(StateName.STATE_JUMP, new StateJump(this));
        addState(StateName.STATE_ROLL, new StateRoll(this));
        addState(StateName.STATE_2ND_JUMP, new State2ndJump(this));
        addState(StateName.STATE_FLY, new StateFly(this));
        addState(StateName.STATE_RIDE_DRAGON, new StateRideDragon(this));
        addState(StateName.STATE_DROP_WATER, new StateDropWater(this));
        addState(StateName.STATE_ON_SPRING, new StateOnSpring(this));
        addState(StateName.STATE_HIT_ROCKET, new StateRocket(this));
        addState(StateName.STATE_WIND, new StateWind(this));
    }

    @Override
    public void active() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void deactive() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void update(float delta) {
        state.update(delta);
    }

    @Override
    public void setEntity(Entity entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onLoad(Entity entity) {
        super.onLoad(entity);
        // This runs after super.onLoad, so the states are switched only after the base holder has
        // handled the entity.
        setState(StateName.STATE_JUMP);
    }

    @Override
    public boolean onTouch() {
        return state.onTouch();
    }

    @Override
    public boolean triggerAction(StateAction action) {
        return state.triggerAction(action);
    }
}
