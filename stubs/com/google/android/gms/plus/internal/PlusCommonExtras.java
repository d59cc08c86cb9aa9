package com.google.android.gms.plus.internal;

/**
 * Stand-in for the extras that a Plus session carries; it holds none.
 */
public final class PlusCommonExtras
{
}
