/*
 * Runnable that calls the builder's screen onLevelFailed when run.
 */
package com.ralvivio.strikeball.ads;

final class SecondActionTask implements Runnable
{
	SecondActionTask(LevelBuilder builder)
	{
		owner = builder;
	}

	@Override
	public final void run()
	{
		owner.screen.onLevelFailed();
	}

	final LevelBuilder owner;
}
