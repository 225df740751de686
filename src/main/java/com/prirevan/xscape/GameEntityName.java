/*
 * Names used to look entities up; the camera script finds ACTOR this way.
 */
package com.prirevan.xscape;

import com.prirevan.engine.core.units.EntityName;

public enum GameEntityName implements EntityName {
	ACTOR, OIL_PLATFORM, EYE, DRAGON, SPRING, ROCKET, CRYSTAL, WIND, CLOUD_PLATFORM, TEST, LEATHERBALL, WOLF, EATER, DINOSAUR, FIREFLY, DART,
}
