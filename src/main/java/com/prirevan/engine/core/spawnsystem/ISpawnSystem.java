/*
 * Holds builder lists per screen config. selectBuilder picks the list that update spawns from, and
 * dispose releases the builders.
 */
package com.prirevan.engine.core.spawnsystem;

import com.badlogic.gdx.utils.Disposable;
import com.prirevan.engine.core.IUpdatable;

import java.util.List;

public interface ISpawnSystem extends IUpdatable, Disposable {

	public void selectBuilder(ScreenConfig config, boolean isPostProcessingNeeded);

	public void putBuilder(ScreenConfig config, List<EntityBuilder> builder);

}
