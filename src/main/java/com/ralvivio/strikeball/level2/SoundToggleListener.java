/*
 * Stores the inverse of the sound check box state in GameContext.soundOff and saves the settings
 * at once, so an unchecked box means sound off.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvivio.strikeball.ads.GameContext;

final class SoundToggleListener extends ClickListener{

	final SettingsScreen owner;
	SoundToggleListener(final SettingsScreen _owner){
		
		owner = _owner;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		
		GameContext.soundOff = !owner.soundCheckBox.isChecked();
		GameContext.saveSettings();
		

		super.clicked(event, x, y);
	}

}
