/*
 * Holds the sprite, physics body and object type attached to a body as user data; ContactHandler
 * reads type and bodyA from it.
 */
package com.ralvivio.strikeball.ads;

import com.badlogic.gdx.physics.box2d.Body;
import com.ralvivio.strikeball.level.SpriteActor;

public final class BodyData
{
	public SpriteActor spriteA;
	public Body bodyA;

	public ObjectType type;

	public Body bodyB;
	public SpriteActor spriteB;

	/**
	 * Drops all five references, so a cleared instance keeps no sprite or body reachable.
	 */
	public final void clear()
	{
		spriteA = null;
		bodyA = null;
		type = null;
		bodyB = null;
		spriteB = null;
	}
}
