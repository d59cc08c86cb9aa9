/*
 * Handles the pause menu's Level Menu button. Unless a transition is running, it destroys all
 * physics bodies and switches to the level-select screen. It then slides this level's rootGroup
 * out to the right while the level-select rootGroup slides in from the left. LevelSelectRemover
 * detaches the old group and clears Screens.transitioning when the slide ends.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvivio.strikeball.ads.GameContext;

final class LevelSelectListener2 extends ClickListener {
    final LevelScreen screen;
    LevelSelectListener2(LevelScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (!Screens.transitioning) {
            GameContext.destroyAllBodies();
            ((Game) Gdx.app.getApplicationListener()).setScreen(Screens.levelSelectScreen);
            Screens.transitioning = true;

            // A group without a parent never acts, so the remover would never clear the flag.
            if (!screen.rootGroup.hasParent()) {
                Screens.transitioning = false;
            }
            screen.rootGroup.addAction(Actions.sequence(
                    Actions.moveBy(screen.stage.getWidth(), 0, 0.5f, Interpolation.swingIn),
                    Actions.run(new LevelSelectRemover(this))
            ));
            screen.stage.addActor(Screens.levelSelectScreen.rootGroup);
            Screens.levelSelectScreen.rootGroup.setPosition(-screen.stage.getWidth(), 0);
            Screens.levelSelectScreen.rootGroup.addAction(
                    Actions.moveTo(0, 0, 0.5f, Interpolation.swingIn)
            );
        }
    }
}
