/*
 * Four ball colours as an enum, with lowercase constant names.
 */
package com.ralvivio.strikeball.ads;

public enum BallColor
{
	red,
	blue,
	yellow,
	green
}
