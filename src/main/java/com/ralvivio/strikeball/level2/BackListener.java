/*
 * Handles the Back button on the level-failed popup. It starts the slide back to level select,
 * removes the popup and clears the UiState record of it.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvivio.strikeball.ads.UiState;

final class BackListener extends ClickListener {
    final LevelScreen screen;
    BackListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        screen.exitToLevelSelect();
        screen.failWindow.remove();
        UiState.activeWindow = null;
        UiState.pendingAction = null;
    }
}
