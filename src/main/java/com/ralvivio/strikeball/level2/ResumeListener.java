/*
 * Handles the pause menu's Resume button. It removes the pause window and clears the static paused
 * flag so render steps physics again. It also sets inPlay so the countdown resumes.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvivio.strikeball.StrikeBallGame;
import com.ralvivio.strikeball.ads.GameState;

final class ResumeListener extends ClickListener {
    final LevelScreen screen;
    ResumeListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        screen.pauseWindow.remove();
        LevelScreen.paused = false;
        GameState.inPlay = true;
        ((StrikeBallGame) Gdx.app.getApplicationListener()).onPause();
    }
}
