/*
 * Repeating countdown: each update subtracts the elapsed time, and once timeLeft drops below zero
 * it calls the listener and reloads the full duration.
 */
package com.prirevan.xscape.ui;

import com.prirevan.engine.core.IUpdatable;

public class TimeTrigger implements IUpdatable {

	private float duration;
	private float timeLeft;

	public interface TimeTriggerListener {
		void timeUp();
	}
	private TimeTriggerListener listener;

	public TimeTrigger(TimeTriggerListener listener) {
		this.listener = listener;
	}

	public void startCounting(float duration) {
		this.duration = duration;
		timeLeft = duration;
	}

	@Override
	public void update(float elapsedTime) {
		timeLeft -= elapsedTime;
		if (timeLeft < 0) {
			listener.timeUp();
			timeLeft = duration;
		}
	}

	public void reset() {
		// With duration 0, every positive update fires timeUp until startCounting is called again.
		timeLeft = 0;
		duration = 0;
	}
}
