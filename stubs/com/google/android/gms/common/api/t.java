package com.google.android.gms.common.api;

/**
 * Stand-in for a Google Play services result type; it adds no members.
 */
public interface t
{
}
