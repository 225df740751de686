/*
 * Declares a member-less interface that serves only as a marker type.
 */
package com.prirevan.engine.core.units;

public interface FixtureName {}
