/*
 * Handles the Re-play button on the failed popup. When no transition is running, it resets the
 * ball through the LevelBuilder, removes the popup and clears the UiState popup record. It then
 * calls the game's onPause.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvivio.strikeball.StrikeBallGame;
import com.ralvivio.strikeball.ads.UiState;

final class ReplayListener extends ClickListener {
    final LevelScreen screen;
    ReplayListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (!Screens.transitioning) {
            screen.levelController.resetBall();
            screen.failWindow.remove();
            UiState.activeWindow = null;
            UiState.pendingAction = null;
            ((StrikeBallGame) Gdx.app.getApplicationListener()).onPause();
        }
    }
}
