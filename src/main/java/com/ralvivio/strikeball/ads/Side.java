/*
 * Four sides, each with a float offset that starts at 0.0.
 */
package com.ralvivio.strikeball.ads;

enum Side
{
	left, right, top, bottom;

	private float offset = 0.0f;

	public final float getOffset()
	{
		return offset;
	}
}
