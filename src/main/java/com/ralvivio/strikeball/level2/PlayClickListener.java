/*
 * Play button handler on the main menu. It switches to the level-select screen, slides the shared
 * main-menu root left off the stage and the level-select group in from the right. PlayEndRunnable
 * removes the menu root and clears Screens.transitioning when the 0.5 s slide ends.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayClickListener extends ClickListener {
    final MainMenuScreen owner;

    PlayClickListener(MainMenuScreen owner) {
        this.owner = owner;
    }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Clicks are ignored while another slide is still running.
        if (!Screens.transitioning) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(Screens.levelSelectScreen);
            Screens.transitioning = true;
            // A root with no parent never acts its slide, so the end runnable could not reset the
            // flag; it is reset here instead.
            if (!MainMenuScreen.root.hasParent())
                Screens.transitioning = false;

            MainMenuScreen.root.addAction(Actions.sequence(Actions.moveBy(-owner.stage.getWidth(), 0, 0.5f,Interpolation.swingIn), Actions.run(new PlayEndRunnable(this))));
            owner.stage.addActor(Screens.levelSelectScreen.rootGroup);
            // Places the incoming group one stage width to the right, so moveTo(0, 0) slides it
            // fully into view.
            Screens.levelSelectScreen.rootGroup.setPosition(owner.stage.getWidth(),0.0f);
            Screens.levelSelectScreen.rootGroup.addAction(Actions.moveTo(0.0f, 0.0f, 0.5f, Interpolation.swingIn));
        }
    }
}
