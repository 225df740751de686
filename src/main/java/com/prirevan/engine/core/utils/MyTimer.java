package com.prirevan.engine.core.utils;

import com.badlogic.gdx.utils.Timer;

/**
 * An instance timer that drives itself: libGDX's Timer runs its due tasks on the render thread, so
 * nothing has to update it. Its Task is Timer.Task.
 */
public class MyTimer extends Timer {
}
