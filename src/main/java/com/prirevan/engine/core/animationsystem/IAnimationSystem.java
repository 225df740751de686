package com.prirevan.engine.core.animationsystem;

import com.prirevan.engine.core.IUpdatable;

/**
 * Animation system is responsible to update state of active animations.
 *
 */
public interface IAnimationSystem extends IUpdatable {

}
