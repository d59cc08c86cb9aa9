/*
 * Runnable that tells the builder's screen the level is complete when run.
 */
package com.ralvivio.strikeball.ads;

final class FirstActionTask implements Runnable
{
	FirstActionTask(LevelBuilder builder)
	{
		owner = builder;
	}

	@Override
	public final void run()
	{
		owner.screen.onLevelComplete();
	}

	final LevelBuilder owner;
}
