/*
 * Offers adding and removing game objects, but both methods have empty bodies.
 */
package com.prirevan.engine.app.map;

import com.prirevan.engine.core.units.Entity;

public class Map {

    public void addGameObject(Entity gameObject) {

    }

    public void removeGameObject(Entity gameObject) {

    }


}
