/*
 * Runs after the settings slide-out, detaching the settings group and clearing the transition flag
 * so back can start another transition; the handler argument is not kept.
 */
package com.ralvivio.strikeball.ads;

import com.ralvivio.strikeball.level2.Screens;
import com.ralvivio.strikeball.level2.SettingsScreen;

final class ResetPanelTask implements Runnable
{
	ResetPanelTask(InputHandler handler)
	{
	}

	@Override
	public final void run()
	{
		SettingsScreen.settingsGroup.remove();
		Screens.transitioning = false;
	}
}
