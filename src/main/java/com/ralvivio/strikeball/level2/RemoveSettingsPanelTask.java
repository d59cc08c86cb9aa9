/*
 * Runs when the settings group finishes sliding out: detaches it and lets the next menu transition
 * start.
 */
package com.ralvivio.strikeball.level2;

final class RemoveSettingsPanelTask implements Runnable{

	final BackButtonListener owner;
	RemoveSettingsPanelTask(final BackButtonListener _owner){
		
		owner =_owner;
	}
	@Override
	public void run() {
		
		SettingsScreen.settingsGroup.remove();
		Screens.transitioning = false;
		
	}

}
