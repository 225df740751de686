/*
 * Spawns either a platform group or a single platform at a point, and can also report how wide
 * each id is without spawning it. For a group id it creates a scaled, yellow-tinted background
 * entity, then lays out fixed child platforms around the same origin through one shared
 * PlatformSpawner. For any other id it translates the id and hands the whole spawn to that
 * spawner. getWidth works from texture widths alone. dispose forwards to the inner spawner, so the
 * instance must not be used after dispose.
 */
package com.prirevan.xscape.platform;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.spawnsystem.Spawner;
import com.prirevan.engine.core.spawnsystem.WidthSpawner;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.units.RecycleAndHideableScriptComponent;
import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.RenderingLayers;

public class UpPlatformGroup implements WidthSpawner {

    /**
     * Inner spawner created once per instance; it builds every child platform and every non-group
     * platform, and this class releases it in dispose.
     */
    private Spawner platformSpawner;

    public UpPlatformGroup() {
        platformSpawner = new PlatformSpawner();
    }

    @Override
    public Entity spawn(float x, float y, float worldScale, int id) {
        // For a group id the returned entity is only the background; the child platforms are
        // registered on their own and are not reachable from the return value.
        Entity entity;
        if (PlatformType.isPlatformGroup(id)) {
            TextureRegion region = Assets.getTextureRegion(PlatformType.getTextureName(id));
            // The background is drawn 1.11 times larger than worldScale, while the children below
            // use worldScale unchanged.
            entity = Entity.acquire(x, y, region, worldScale * 1.11f);
            entity.addComponent(ColorRenderComponent.acquire(region, RenderingLayers.PLATFORM_BG.getID(), Color.YELLOW));
            entity.addComponent(RecycleAndHideableScriptComponent.acquire());
            // The background is registered before createPlatforms runs, so it is queued for
            // creation ahead of its children.
            entity.registerForCreation();
            createPlatforms(x, y, worldScale, id);
        } else {
            // Yellow drop ids map to the green drop id with the same number and MOVING passes
            // through unchanged; any other id is logged and the spawn still goes ahead with newId
            // left at 0.
            int newId = 0;
            switch (id) {
                case PlatformType.MOVING:
                    newId = id;
                    break;
                case PlatformType.YELLOW_DROP_1:
                    newId = PlatformType.GREEN_DROP_1;
                    break;
                case PlatformType.YELLOW_DROP_2:
                    newId = PlatformType.GREEN_DROP_2;
                    break;
                case PlatformType.YELLOW_DROP_3:
                    newId = PlatformType.GREEN_DROP_3;
                    break;
                case PlatformType.YELLOW_DROP_4:
                    newId = PlatformType.GREEN_DROP_4;
                    break;
                case PlatformType.YELLOW_DROP_5:
                    newId = PlatformType.GREEN_DROP_5;
                    break;
                case PlatformType.YELLOW_DROP_6:
                    newId = PlatformType.GREEN_DROP_6;
                    break;
                default:
                    Log.error("UpPlatformGroup", "Convert Error:" + id);
            }
            entity = platformSpawner.spawn(x, y, worldScale, newId);
        }

        return entity;
    }

    /**
     * Offsets are divided by 1.5 and then scaled; for a group at (1000, 200) with worldScale 1.5,
     * the offset (-40, 180) gives a child at (960, 380).
     */
    private void createPlatform(float groupX, float groupY, float posX, float posY, float worldScale, int id) {
        platformSpawner.spawn(groupX + posX / 1.5f * worldScale, groupY + posY / 1.5f * worldScale, worldScale, id);
    }

    /**
     * Each case places a fixed set of children relative to the group origin; an id with no case,
     * including any group id not listed, gets a background and no children.
     */
    private void createPlatforms(float x, float y, float worldScale, int id) {
        switch (id) {
            case PlatformType.PLATFORM_LOW_2:
                createPlatform(x, y, -40, 180, worldScale, PlatformType.GREEN_4);
                createPlatform(x, y, 140, 710, worldScale, PlatformType.GREEN_4);
                createPlatform(x, y, 534, 282, worldScale, PlatformType.GREEN_4);
                break;
            case PlatformType.PLATFORM_LOW_3:
                createPlatform(x, y, 323, 635, worldScale, PlatformType.GREEN_3);
                createPlatform(x, y, 280, 295, worldScale, PlatformType.GREEN_2);
                break;
            case PlatformType.PLATFORM_LOW_5:
                createPlatform(x, y, 0, 743, worldScale, PlatformType.GREEN_2);
                createPlatform(x, y, 125, 425, worldScale, PlatformType.GREEN_4);
                createPlatform(x, y, 830, 437, worldScale, PlatformType.GREEN_3);
                break;
            case PlatformType.PLATFORM_LOW_6:
                createPlatform(x, y, 255, 712, worldScale, PlatformType.GREEN_5);
                createPlatform(x, y, 303, 253, worldScale, PlatformType.GREEN_4);
                createPlatform(x, y, 700, 439, worldScale, PlatformType.GREEN_5);
                break;
            case PlatformType.PLATFORM_LOW_8:
                createPlatform(x, y, 40, 687, worldScale, PlatformType.GREEN_3);
                createPlatform(x, y, 90, 332, worldScale, PlatformType.GREEN_2);
                createPlatform(x, y, 715, 560, worldScale, PlatformType.GREEN_4);
                break;
            case PlatformType.PLATFORM_LOW_9:
                createPlatform(x, y, 36, 450, worldScale, PlatformType.GREEN_DROP_6);
                createPlatform(x, y, 438, 740, worldScale, PlatformType.GREEN_5);
                createPlatform(x, y, 894, 536, worldScale, PlatformType.GREEN_4);
                break;
            case PlatformType.PLATFORM_LOW_10:
                createPlatform(x, y, -86, 495, worldScale, PlatformType.GREEN_1);
                break;
            case PlatformType.PLATFORM_LOW_11:
                createPlatform(x, y, 43, 452, worldScale, PlatformType.GREEN_4);
                createPlatform(x, y, 447, 260, worldScale, PlatformType.GREEN_5);
                createPlatform(x, y, 800, 448, worldScale, PlatformType.GREEN_4);
                break;
            case PlatformType.PLATFORM_LOW_12:
                // These two layouts scale both offsets and child size by Engine.PICTURE_SCALE *
                // 1.5, so their children ignore the worldScale passed to spawn.
                createPlatform(x, y, 18, 540, Engine.PICTURE_SCALE * 1.5f, PlatformType.GREEN_2);
                createPlatform(x, y, 345, 245, Engine.PICTURE_SCALE * 1.5f, PlatformType.GREEN_5);
                break;
            case PlatformType.PLATFORM_LOW_13:
                createPlatform(x, y, -15, 364, Engine.PICTURE_SCALE * 1.5f, PlatformType.GREEN_5);
                createPlatform(x, y, 345, 481, Engine.PICTURE_SCALE * 1.5f, PlatformType.GREEN_2);
                break;
            case PlatformType.PLATFORM_LOW_14:
                createPlatform(x, y, -40, 407, worldScale, PlatformType.GREEN_6);
                createPlatform(x, y, 600, 605, worldScale, PlatformType.GREEN_5);
                break;
            default:
                break;
        }
    }

    @Override
    public void dispose() {
        platformSpawner.dispose();
    }

    /**
     * Width is the region width times worldScale; MOVING is stored as a frame list, so its first
     * frame is measured, while every other id is looked up as a single region.
     */
    @Override
    public float getWidth(float worldScale, int id) {
        float width;
        if (id == PlatformType.MOVING) {
            TextureRegion texture = Assets.getTextureRegionList(PlatformType.getTextureName(id)).get(0);
            width = texture.getRegionWidth() * worldScale;
        } else {
            TextureRegion texture = Assets.getTextureRegion(PlatformType.getTextureName(id));
            width = texture.getRegionWidth() * worldScale;
        }
        return width;
    }

}
