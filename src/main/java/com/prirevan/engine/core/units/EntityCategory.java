package com.prirevan.engine.core.units;

/**
 * Marker interface for the category of an {@link Entity}.
 */
public interface EntityCategory { }
