/*
 * Declares an empty interface with no members, usable as a marker type.
 */
package com.prirevan.engine.core.units;

public interface EntityName {}
