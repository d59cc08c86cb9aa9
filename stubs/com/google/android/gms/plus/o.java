package com.google.android.gms.plus;

/**
 * Stand-in type for one of the Plus API's parts; nothing calls it.
 */
public interface o
{
}
