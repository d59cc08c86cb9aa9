/*
 * Handles clicks on numbered level buttons. It reads the level from the button label, checks that
 * the level is unlocked, stores it in GameState, switches to the level screen and starts it. The
 * level-select group then slides left off the stage while the level screen's root group slides in
 * from the right. LevelSelectEndRunnable clears Screens.transitioning when that 0.5 s slide ends.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvivio.strikeball.ads.GameState;

public final class LevelSelectListener extends ClickListener {
    final LevelSelectScreen owner;
    int level;
    TextButton clickedButton;

    public LevelSelectListener(LevelSelectScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Only TextButton actors count, and clicks during a running slide are ignored, so two
        // transitions cannot overlap.
        if (event.getListenerActor() instanceof TextButton)
            if (!Screens.transitioning) {
                clickedButton = (TextButton) event.getListenerActor();
                // The button label must be a plain integer; any other text makes parseInt throw
                // NumberFormatException.
                level = Integer.parseInt(clickedButton.getText().toString());
                // Levels up to one past GameState.lastLevelCompleted are playable; with 3, levels 1
                // to 4 start.
                if (level <= GameState.lastLevelCompleted + 1) {
                    GameState.level = level;
                    ((Game) Gdx.app.getApplicationListener()).setScreen(Screens.levelScreen);
                    Screens.levelScreen.startLevel();
                    Screens.transitioning = true;
                    // Actions only run on actors the stage acts on, so a detached group would
                    // never reach the end runnable; the flag is cleared at once instead.
                    if (!owner.rootGroup.hasParent())
                        Screens.transitioning = false;
                    owner.rootGroup.addAction(Actions.sequence(Actions.moveBy(-owner.stage.getWidth(), 0, 0.5f, Interpolation.swingIn), Actions.run(new LevelSelectEndRunnable(this))));
                    owner.stage.addActor(Screens.levelScreen.rootGroup);
                    // Starts one full stage width to the right, so moveTo(0, 0) slides it in as
                    // the old group leaves.
                    Screens.levelScreen.rootGroup.setPosition(owner.stage.getWidth(), 0.0f);
                    Screens.levelScreen.rootGroup.addAction(Actions.moveTo(0.0f, 0.0f, 0.5f, Interpolation.swingIn));
                }
            }
    }
}
