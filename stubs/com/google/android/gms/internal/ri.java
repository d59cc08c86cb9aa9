package com.google.android.gms.internal;

/**
 * Stand-in for one of the Plus API's implementations; nothing calls it.
 */
public final class ri implements com.google.android.gms.plus.n
{
}
