/*
 * Actions passed to the states' triggerAction, such as DROP_INTO_WATER from the water check.
 */
package com.prirevan.xscape.actor;

public enum StateAction {
	BEGIN_CONTACT_PLATFORM, END_CONTACT_PLATFORM, FLY_ENABLED, FLY_DISABLED, HIT_BY_ENEMY, RIDE_DRAGON, DROP_INTO_WATER, TOUCH_SPRING, HIT_ROCKET, HIT_WIND,
}
