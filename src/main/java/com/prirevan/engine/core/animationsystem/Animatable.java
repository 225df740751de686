package com.prirevan.engine.core.animationsystem;

import com.prirevan.engine.core.IUpdatable;

/**
 * Updatable clip.
 *
 */
public interface Animatable extends IUpdatable {

}
