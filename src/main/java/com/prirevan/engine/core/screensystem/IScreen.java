/*
 * A screen that is built through onCreate and released through dispose.
 */
package com.prirevan.engine.core.screensystem;

import com.badlogic.gdx.utils.Disposable;

public interface IScreen extends Disposable {
	public void onCreate();
}
