/*
 * Keys for screen builders; Game registers builders for all of them except LOADING.
 */
package com.prirevan.xscape;

public enum GameScreenConfig implements com.prirevan.engine.core.spawnsystem.ScreenConfig {
    LOADING, FRONTPAGE, MAIN_SCREEN, GAMEOVER, ACHIEVEMENT, INSTRUCTION,
}
