/*
 * Kinds of physics object; ContactHandler queues contacts between a ball and any of the three hole
 * kinds.
 */
package com.ralvivio.strikeball.ads;

public enum ObjectType
{
	targethole, 
	blackhole,
	teleporthole,
	obstacle,
	ball
}
