/*
 * Draws the achievement grid: 23 cells, each showing an earned achievement or a blank picture. On
 * load it registers with the rendering system and packs the earned achievements from
 * AchievementManager into the cells without gaps, in Ach declaration order. On unload it
 * unregisters. The index field carries the scan position across the fill.
 */
package com.prirevan.xscape.achievement;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.renderingsystem.Renderable;
import com.prirevan.engine.core.renderingsystem.SystemMsgRendering;
import com.prirevan.engine.core.units.Component;
import com.prirevan.engine.core.units.Entity;
import com.prirevan.engine.core.utils.EnginePool;
import com.prirevan.xscape.Res;

import java.util.EnumSet;

public class AchievementRenderComponent extends Component implements Renderable {
    private static final String LOG_TAG = "RenderComponent";
    private int renderingLayerId;

    private static final TextureRegion blank = Assets.getTextureRegion(Res.ACH_BLANK);

    /**
     * Scan order for the fill. ALL is last, so it lands after every other earned achievement.
     */
    private Ach[] full = Ach.values();

    /**
     * Rows by columns. grid[3][5] stays null, which leaves 23 cells, one per Ach constant.
     */
    private AchCell[][] grid = new AchCell[4][6];

    int index;

    public AchievementRenderComponent() {
        super();
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 6; x++) {
                // the last cell of the grid stays empty
                if (y == 3 && x == 5)
                    continue;
                else {
                    AchCell cell = new AchCell();
                    grid[y][x] = cell;
                    // Columns run 100 apart from x 120 to 620. Rows run 80 apart, from y 350 for
                    // row 0 down to 110 for row 3.
                    cell.x = 120 + x * 100;
                    cell.y = 350 - y * 80;
                }
            }
        }
        index = 0;
    }

    @Override
    public void reset() {
        renderingLayerId = 0;
        // Pooled: each visit loads the grid from the first achievement again.
        index = 0;
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 6; x++) {
                AchCell cell = grid[y][x];
                // Only the unused last slot is null, and it draws nothing.
                if (cell == null) {
                } else if (cell.ach != null) {
                    spriteBatch.draw(cell.ach.getTextureRegion(), cell.x, cell.y);
                } else {
                    spriteBatch.draw(blank, cell.x, cell.y);
                }
            }
        }
    }


    @Override
    public void renderDebugLines(ShapeRenderer shapeRenderer) {
    }

    @Override
    public int getLayer() {
        return renderingLayerId;
    }

    @Override
    public void onLoad(Entity e) {
        super.onLoad(e);
        SystemMsgRendering.newMsg(SystemMsgRendering.ADD_RENDERABLE, this).publish();

        loadDisplayGrid();
    }

    /**
     * Returns the first earned achievement at or after index and moves index past it, recursing
     * over unearned ones. Returns null once every constant has been scanned.
     */
    private Ach getNextHasAchievement(EnumSet<Ach> set) {
        Ach ret = null;

        if (index == full.length)
            return null;
        ret = full[index++];
        if (!set.contains(ret))
            ret = getNextHasAchievement(set);
        return ret;
    }

    private void loadDisplayGrid() {
        EnumSet<Ach> set = AchievementManager.getAchievementSet();

        outer:
        {
            for (int y = 0; y < grid.length; y++) {
                for (int x = 0; x < grid[y].length; x++) {
                    // 23 equals Ach.values().length. Each filled cell moves index on by at least
                    // one, so the fill stops before reaching the null cell. For example, with only
                    // RUN and FLY earned: cell 0 gets RUN, cell 1 gets FLY, cell 2 gets null
                    // because ALL is not earned, and the next pass breaks.
                    if (index == 23)
                        break outer;
                    Ach a = getNextHasAchievement(set);
                    grid[y][x].ach = a;
                }
            }
        }
    }


    @Override
    public void onUnload() {
        super.onUnload();
        SystemMsgRendering.newMsg(SystemMsgRendering.REMOVE_RENDERABLE, this).publish();
    }


    public static AchievementRenderComponent acquire(TextureRegion region, int renderingLayerId) {
        AchievementRenderComponent comp = EnginePool.acquire(AchievementRenderComponent.class);
        comp.renderingLayerId = renderingLayerId;
        return comp;
    }

    private class AchCell {
        Ach ach;
        float x;
        float y;
    }
}
