/*
 * Runnable that gives the builder's ball its stored exitVelocity again and clears its frozen flag.
 */
package com.ralvivio.strikeball.ads;

final class RestoreVelocityTask implements Runnable
{
	RestoreVelocityTask(LevelBuilder builder)
	{
		owner = builder;
	}

	@Override
	public final void run()
	{
		owner.ball.getBody().bodyA.setLinearVelocity(owner.exitVelocity);
		owner.ball.frozen = false;
	}

	final LevelBuilder owner;
}
