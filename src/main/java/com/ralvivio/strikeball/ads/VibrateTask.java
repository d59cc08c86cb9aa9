/*
 * Vibrates the device for the static duration, in milliseconds, when run.
 */
package com.ralvivio.strikeball.ads;

import com.badlogic.gdx.Gdx;

public final class VibrateTask implements Runnable
{
	public static int duration = 0;

	@Override
	public final void run()
	{
		Gdx.input.vibrate(duration);
	}
}
