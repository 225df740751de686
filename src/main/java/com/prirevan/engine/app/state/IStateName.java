package com.prirevan.engine.app.state;

/**
 * Marker type for state keys, compared by equals and hashCode in the holder's table.
 */
public interface IStateName {}
