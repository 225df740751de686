/*
 * Base for the actor's states. Lifecycle, update and touch hooks do nothing by default, and
 * triggerAction handles the actions every state shares, either switching state through the
 * StateHolder or starting a blink after a hit. Subclasses call super.triggerAction first and
 * handle only what it returns false for.
 */
package com.prirevan.xscape.actor;

import com.badlogic.gdx.utils.Timer;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.Log;

public abstract class BaseState implements State {
	protected final StateHolder stateHolder;
	protected Entity entity;
	private boolean isVisible = false;

	private static final float INTERVAL = 0.1f;
	/**
	 * Each run sets the visibility and then flips the flag; with a repeat count of 3 it runs four
	 * times, 0.1s apart: hide, show, hide, show.
	 */
	private Timer.Task task = new Timer.Task() {

		@Override
		public void run() {
			entity.setVisibility(isVisible);
			isVisible = !isVisible;

			// If the final run left the actor hidden, it is forced visible.
			if (!isScheduled() && isVisible) {
				Log.error("BaseState", "actor not visible in last change");
				entity.setVisibility(true);
			}
		}
	};

	public BaseState(StateHolder stateHolder) {
		this.stateHolder = stateHolder;
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	@Override
	public void reset() {
	}

	@Override
	public void active() {
	}

	@Override
	public void deactive() {
	}

	@Override
	public boolean onTouch() {
		return false;
	}

	@Override
	public boolean triggerAction(StateAction action) {
		boolean isHandled = true;

		switch (action) {
		case HIT_BY_ENEMY:
			// Start making the actor blinking for a while; a new hit restarts the blink
			isVisible = false;
			task.cancel();
			Timer.schedule(task, INTERVAL, INTERVAL, 3);
			break;
		case RIDE_DRAGON:
			stateHolder.setState(StateName.STATE_RIDE_DRAGON);
			break;
		case DROP_INTO_WATER:
			stateHolder.setState(StateName.STATE_DROP_WATER);
			break;
		case TOUCH_SPRING:
			stateHolder.setState(StateName.STATE_ON_SPRING);
			break;
		case HIT_ROCKET:
			stateHolder.setState(StateName.STATE_HIT_ROCKET);
			break;
		case HIT_WIND:
			stateHolder.setState(StateName.STATE_WIND);
			break;
		// Returning false lets a subclass handle the action.
		default:
			isHandled = false;
		}

		return isHandled;
	}

}
