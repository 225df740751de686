/*
 * An empty marker type whose instances serve as keys for builder lists.
 */
package com.prirevan.engine.core.spawnsystem;

public interface ScreenConfig {

}
