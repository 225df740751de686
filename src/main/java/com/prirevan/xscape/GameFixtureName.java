/*
 * Names for the actor's two fixtures: its foot sensor and its body.
 */
package com.prirevan.xscape;

import com.prirevan.engine.core.units.FixtureName;

public enum GameFixtureName implements FixtureName {
	ACTOR_FOOT_SENSOR,
	ACTOR_BODY,;
}
