/*
 * Poolable snapshot of a ball-hole contact: the ball body, the hole body, the hole type and the
 * ball's velocity at contact.
 */
package com.ralvivio.strikeball.ads;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Pool;

public class ContactRecord implements Pool.Poolable
{
	Body bodyA;
	public Vector2 velocity;

	Body bodyB;
	ObjectType type;

	public ContactRecord()
	{
		velocity = new Vector2();
	}

	public final void setBodyA (Body a)
	{
		bodyA = a;
	}

	public final void setType (ObjectType t)
	{
		type = t;
	}

	public final void setBodyB (Body b)
	{
		bodyB = b;
	}

	/**
	 * Clears references only; velocity keeps its old value, and ContactHandler overwrites it with
	 * set before queuing.
	 */
	@Override
	public void reset()
	{
		bodyA = null;
		bodyB = null;
		type = null;
	}
}
