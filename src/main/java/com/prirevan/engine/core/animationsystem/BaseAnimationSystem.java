/*
 * Keeps the animatables to advance each frame and changes them only in response to ADD_ANIMATABLE
 * and REMOVE_ANIMATABLE messages. update then passes the frame delta to each one in insertion
 * order.
 */
package com.prirevan.engine.core.animationsystem;

import com.prirevan.engine.core.eventsystem.EventSystem;

import java.util.LinkedList;
import java.util.List;

/**
 * Base updater of time based Animatables.
 *
 */
public class BaseAnimationSystem implements IAnimationSystem, SystemMsgAnimation.Handler {
	
	/**
	 * Duplicates are kept, so adding one animatable twice updates it twice per frame, and one
	 * REMOVE takes out only the first occurrence.
	 */
	private List<Animatable> list = new LinkedList<Animatable>();
	
	public BaseAnimationSystem() {
		EventSystem.subscribe(SystemMsgAnimation.class, this);
	}

	@Override
	public void update(float delta) {
		for (Animatable a : list) {
			a.update(delta);
		}
	}

	@Override
	public void onAnimatableChange(SystemMsgAnimation header, Animatable animatable) {
		switch (header) {
		case ADD_ANIMATABLE:
			list.add(animatable);
			break;
		case REMOVE_ANIMATABLE:
			list.remove(animatable);
			break;
		}
	}

}
