/*
 * Settings button handler on the main menu. It switches to the settings screen, slides the shared
 * main-menu root left off the stage and SettingsScreen.settingsGroup in from the right.
 * SettingsEndRunnable clears Screens.transitioning when the 0.5 s slide ends.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SettingsClickListener extends ClickListener {
    final MainMenuScreen owner;

    SettingsClickListener(MainMenuScreen owner) {
        this.owner = owner;
    }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (!Screens.transitioning) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(Screens.settingsScreen);
            Screens.transitioning = true;
            // A detached root never runs its slide action, so the flag is cleared immediately
            // rather than waiting for the end runnable.
            if (!MainMenuScreen.root.hasParent())
                Screens.transitioning = false;
            MainMenuScreen.root.addAction(Actions.sequence(Actions.moveBy(-owner.stage.getWidth(), 0, 0.5f,Interpolation.swingIn), Actions.run(new SettingsEndRunnable(this))));
            owner.stage.addActor(SettingsScreen.settingsGroup);
            // The incoming group starts one stage width to the right before sliding to the origin.
            SettingsScreen.settingsGroup.setPosition(owner.stage.getWidth(),0.0f);
            SettingsScreen.settingsGroup.addAction(Actions.moveTo(0.0f, 0.0f, 0.5f, Interpolation.swingIn));
        }

    }
}
