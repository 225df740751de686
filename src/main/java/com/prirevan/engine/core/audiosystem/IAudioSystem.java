/*
 * Marks the audio system as updatable and adds no members.
 */
package com.prirevan.engine.core.audiosystem;

import com.prirevan.engine.core.IUpdatable;

public interface IAudioSystem extends IUpdatable {

}
