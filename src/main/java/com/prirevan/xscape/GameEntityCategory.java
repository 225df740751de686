/*
 * Entity categories this game defines: platforms and enemies.
 */
package com.prirevan.xscape;

import com.prirevan.engine.core.units.EntityCategory;

public enum GameEntityCategory implements EntityCategory {
	PLATFORM,
	ENEMY,
}
