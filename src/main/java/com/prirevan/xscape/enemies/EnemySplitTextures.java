/*
 * Shared registry, keyed by animation name, of texture grids cut from enemy images.
 * SimpleEnemyScriptComponent looks up the grid for an enemy's normal animation to build fragments.
 */
package com.prirevan.xscape.enemies;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;
import java.util.Map;

public class EnemySplitTextures
{
    public static final Map<String, TextureRegion[][]> map = new HashMap<String, TextureRegion[][]>();

    public static void addTextures(String key, TextureRegion[][] regions)
    {
        // A second call with the same key replaces the earlier grid.
        map.put(key, regions);
    }
    public static TextureRegion[][] getTextures(String key)
    {
        return map.get(key);
    }
}
