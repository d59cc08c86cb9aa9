/*
 * Handles the pause menu's Main Menu button. Unless a transition is running, it destroys all
 * physics bodies and switches to the main menu screen. It then slides this level's rootGroup out
 * to the right while MainMenuScreen.root slides in from minus the stage width to 0.
 * MainMenuRemover ends the slide.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvivio.strikeball.ads.GameContext;

final class MainMenuListener extends ClickListener {
    final LevelScreen screen;
    MainMenuListener(LevelScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (!Screens.transitioning) {
            GameContext.destroyAllBodies();
            ((Game) Gdx.app.getApplicationListener()).setScreen(Screens.mainMenuScreen);
            Screens.transitioning = true;

            // A group without a parent never acts, so MainMenuRemover would never clear the flag.
            if (!screen.rootGroup.hasParent()) {
                Screens.transitioning = false;
            }
            screen.rootGroup.addAction(Actions.sequence(
                    Actions.moveBy(screen.stage.getWidth(), 0, 0.5f, Interpolation.swingIn),
                    Actions.run(new MainMenuRemover(this))
            ));
            screen.stage.addActor(MainMenuScreen.root);
            MainMenuScreen.root.setPosition(-screen.stage.getWidth(), 0);
            MainMenuScreen.root.addAction(
                    Actions.moveTo(0, 0, 0.5f, Interpolation.swingIn)
            );
        }
    }
}
