/*
 * Runs when the level-select slide-out ends. It detaches the level-select root group from the
 * stage, clears Screens.transitioning so menus take clicks again, then calls the game's onStop
 * hook.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Gdx;
import com.ralvivio.strikeball.StrikeBallGame;

final class LevelSelectEndRunnable implements Runnable {
    final LevelSelectListener listener;

    LevelSelectEndRunnable(LevelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.owner.rootGroup.remove();
        Screens.transitioning = false;
        ((StrikeBallGame) Gdx.app.getApplicationListener()).onStop();
    }
}
