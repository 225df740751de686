/*
 * Picks which platform builder handles a specifier. For cloud and catch-all platforms it also asks
 * ItemAndEnemySpawner to place items or enemies at the platform's centre. The checks run in the
 * order cloud, moving, falling, oil, then catch-all, and the first match wins. PLATFORM_LOW,
 * CLOUD_GROUP and plain colour codes land in the catch-all Platform builder. The builders are
 * created once with the spawner and released together in dispose.
 */
package com.prirevan.xscape.platform;

import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.units.Entity;

public class PlatformSpawner implements Spawner {
    CloudPlatform cloud = new CloudPlatform();
    MovingPlatform moving = new MovingPlatform();
    Platform platform = new Platform();
    OilPlatform oil = new OilPlatform();
    FallingPlatform falling = new FallingPlatform();
    ItemAndEnemySpawner itemAndEnemySpawner = new ItemAndEnemySpawner();

    @Override
    public void dispose() {
        cloud.dispose();
        moving.dispose();
        platform.dispose();
        oil.dispose();
        falling.dispose();
        itemAndEnemySpawner.dispose();
    }

    @Override
    public Entity spawn(float x, float y, float scaleRatio, int specifier) {
        Entity entity;
        if (PlatformType.isCloudPlatform(specifier)) {
            itemAndEnemySpawner.spawn(x + getPlatformWidthForCloud(scaleRatio, specifier)/2f, y, scaleRatio, specifier);

            entity = cloud.spawn(x, y, scaleRatio, specifier);
        } else if (PlatformType.isMovingPlatform(specifier)) {
            entity = moving.spawn(x, y, scaleRatio, specifier);
        } else if (PlatformType.isFallingPlatform(specifier)) {
            entity = falling.spawn(x, y, scaleRatio, specifier);
        } else if (PlatformType.isOilPlatform(specifier)) {
            entity = oil.spawn(x, y, scaleRatio, specifier);
        } else {
            // x plus half the scaled width is the platform's centre. For example, a 120-pixel
            // region at scaleRatio 0.5 puts the spawn point at x + 30.
            itemAndEnemySpawner.spawn(x + getPlatformWidth(scaleRatio, specifier)/2f, y, scaleRatio, specifier);

            entity = platform.spawn(x, y, scaleRatio, specifier);
        }
        return entity;
    }

    /**
     * Cloud textures are region lists, so the width comes from the first frame.
     */
    private float getPlatformWidthForCloud(float scaleRatio, int specifier) {
        return Assets.getTextureRegionList(PlatformType.getTextureName(specifier)).get(0).getRegionWidth()*scaleRatio;
    }

    private float getPlatformWidth(float scaleRatio, int specifier) {
        return Assets.getTextureRegion(PlatformType.getTextureName(specifier)).getRegionWidth()*scaleRatio;
    }
}
