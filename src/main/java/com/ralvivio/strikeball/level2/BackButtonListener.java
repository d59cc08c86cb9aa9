/*
 * Handles the settings screen's back button: unless a transition is running, it switches to the
 * main menu screen, slides the settings group off to the right and the main menu root in from the
 * left over half a second.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackButtonListener extends ClickListener{

	final SettingsScreen owner;
	BackButtonListener(final SettingsScreen _owner){
		
		owner = _owner;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		
		if(!Screens.transitioning){
			
			 ((Game)Gdx.app.getApplicationListener()).setScreen(Screens.mainMenuScreen);
			Screens.transitioning = true;
			// Actions only run on an actor in a stage, so a detached group never reaches the
			// removal task and the flag is cleared here.
			if(!SettingsScreen.settingsGroup.hasParent()){
				
				Screens.transitioning = false;
				
			}

			SettingsScreen.settingsGroup.addAction(Actions.sequence(Actions.moveBy(owner.stage.getWidth(), 0, 0.5f, Interpolation.swingIn),
					Actions.run(new RemoveSettingsPanelTask(this))));
			owner.stage.addActor(MainMenuScreen.root);
			MainMenuScreen.root.setPosition( -(owner.stage.getWidth()), 0);
			MainMenuScreen.root.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.swingIn));
		}
	}

}
