package com.google.android.gms.games;

/**
 * Stand-in type for one of the Games API's parts; it adds no members.
 */
public interface j
{
}
