/*
 * Back-to-menu handler on the level-select screen. It switches to the main menu, slides the
 * level-select group right off the stage and the shared main-menu root in from the left.
 * Screens.transitioning stays set until MenuTransitionEndRunnable clears it.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuTransitionListener extends ClickListener {
    final LevelSelectScreen owner;
    MenuTransitionListener(LevelSelectScreen owner) {
        this.owner = owner;
    }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (!Screens.transitioning) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(Screens.mainMenuScreen);
            Screens.transitioning = true;
            // A group with no parent would never act its slide, so the end runnable would never
            // run; the flag is cleared straight away.
            if (!owner.rootGroup.hasParent())
                Screens.transitioning = false;
            owner.rootGroup.addAction(Actions.sequence(Actions.moveBy(owner.stage.getWidth(), 0, 0.5f,Interpolation.swingIn), Actions.run(new MenuTransitionEndRunnable(this))));
            owner.stage.addActor(MainMenuScreen.root);
            // Starts one stage width to the left, mirroring the Play transition's direction.
            MainMenuScreen.root.setPosition(-owner.stage.getWidth(),0.0f);
            MainMenuScreen.root.addAction(Actions.moveTo(0.0f, 0.0f, 0.5f, Interpolation.swingIn));
        }
    }
}
