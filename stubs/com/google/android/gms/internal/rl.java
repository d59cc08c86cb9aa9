package com.google.android.gms.internal;

/**
 * Stand-in for one of the Plus API's implementations; nothing calls it.
 */
public final class rl implements com.google.android.gms.plus.c
{
}
