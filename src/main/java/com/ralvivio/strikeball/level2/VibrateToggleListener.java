/*
 * Stores the inverse of the vibrate check box state in GameContext.vibrateOff and saves the
 * settings at once, so an unchecked box means vibration off.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvivio.strikeball.ads.GameContext;

final class VibrateToggleListener extends ClickListener{

	final SettingsScreen owner;
	VibrateToggleListener(final SettingsScreen _owner){
		
		owner = _owner;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		
		GameContext.vibrateOff = !owner.vibrateCheckBox.isChecked();
		GameContext.saveSettings();

		super.clicked(event, x, y);
	}

}
