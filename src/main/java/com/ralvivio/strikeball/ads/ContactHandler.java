/*
 * Box2D contact listener that reacts only when a contact begins, and reads each body's BodyData
 * instead of fixture data. A moving ball touching any of the three hole kinds is not resolved
 * here: a pooled ContactRecord is filled and queued on the owning LevelBuilder's pendingContacts.
 * Any other contact involving a body with BodyData plays a sound scaled by that body's speed.
 */
package com.ralvivio.strikeball.ads;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.ralvivio.strikeball.level.DragHandle;

public final class ContactHandler implements ContactListener
{
	public ContactHandler(LevelBuilder levelBuilder)
	{
		owner = levelBuilder;
	}

	@Override
	public final void beginContact(Contact contact)
	{		
		// Only fixtures without their own user data count; if either fixture has user data, the
		// whole contact is a no-op.
		if(contact.getFixtureA().getUserData() == null && contact.getFixtureB().getUserData() == null)
		{
			bodyDataA = (BodyData)contact.getFixtureA().getBody().getUserData();
			bodyDataB = (BodyData)contact.getFixtureB().getBody().getUserData();

			if(null != bodyDataA && null != bodyDataB)
			{
				// The test is symmetric, so either side may be the ball; the branch below swaps so
				// the record's bodyA is always the ball and bodyB the hole.
				if((bodyDataA.type == ObjectType.ball && (bodyDataB.type == ObjectType.blackhole || bodyDataB.type == ObjectType.targethole || bodyDataB.type == ObjectType.teleporthole)
						|| (bodyDataB.type == ObjectType.ball && (bodyDataA.type == ObjectType.blackhole || bodyDataA.type == ObjectType.targethole || bodyDataA.type == ObjectType.teleporthole) ) ) )
				{
					contactRecord = owner.contactPool.obtain();

					if(bodyDataA.type == ObjectType.ball)
					{
						// A ball with zero speed queues nothing.
						if(bodyDataA.bodyA.getLinearVelocity().len() == 0.0)
							return;

						contactRecord.setBodyA(bodyDataA.bodyA);
						contactRecord.setBodyB(bodyDataB.bodyA);
						contactRecord.setType(bodyDataB.type);
						// The velocity is copied with set, so the record keeps the speed at the
						// moment of contact even as the body moves on.
						contactRecord.velocity.set(bodyDataA.bodyA.getLinearVelocity());
					}
					else
					{
						if(bodyDataB.bodyA.getLinearVelocity().len() == 0.0)
							return;

						contactRecord.setBodyA(bodyDataB.bodyA);
						contactRecord.setBodyB(bodyDataA.bodyA);
						contactRecord.setType(bodyDataA.type);
						contactRecord.velocity.set(bodyDataB.bodyA.getLinearVelocity());
					}

					owner.pendingContacts.add(contactRecord);
				}
				else if(null != bodyDataA && bodyDataA.type == ObjectType.ball)
				{
					// Volume is speed divided by DragHandle.dragRange; for example, a speed of 6
					// with a range of 12 gives 0.5.
					volume = (bodyDataA.bodyA.getLinearVelocity().len() / DragHandle.dragRange);
					GameContext.playSounds(volume);
				}
				else if(null != bodyDataB && bodyDataB.type == ObjectType.ball)
				{
					volume = (bodyDataB.bodyA.getLinearVelocity().len() / DragHandle.dragRange);
					GameContext.playSounds(volume);
				}
			}
			else if(null != bodyDataA)
			{
				volume = (bodyDataA.bodyA.getLinearVelocity().len() / DragHandle.dragRange);
				GameContext.playSounds(volume);
			}
			else
			{
				volume = (bodyDataB.bodyA.getLinearVelocity().len() / DragHandle.dragRange);
				GameContext.playSounds(volume);
			}
		}
	}

	@Override
	public final void endContact(Contact contact)
	{}

	@Override
	public final void preSolve(Contact contact, Manifold oldManifold)
	{}

	@Override
	public final void postSolve(Contact contact, ContactImpulse impulse)
	{}

	/**
	 * The builder that owns the contact pool and the pending queue; the fields below are scratch
	 * values reused on every call instead of locals.
	 */
	final LevelBuilder owner;
	
	BodyData bodyDataA;
	BodyData bodyDataB;
	ContactRecord contactRecord;
	float volume;
}
