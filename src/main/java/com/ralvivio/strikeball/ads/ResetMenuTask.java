package com.ralvivio.strikeball.ads;

import com.ralvivio.strikeball.level2.Screens;

/**
 * Runs after the level select slide-out, detaching its root group and clearing the transition
 * flag; the handler argument is not kept.
 */
final class ResetMenuTask implements Runnable
{
	ResetMenuTask(InputHandler handler)
	{
	}

	@Override
	public final void run()
	{
		Screens.levelSelectScreen.rootGroup.remove();
		Screens.transitioning = false;
	}
}
