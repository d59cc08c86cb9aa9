package com.google.android.gms.common.api;

/**
 * Stand-in for a Google Play services API: the builder of its client and the key it is kept under.
 */
public final class a
{
    final h builder;
    final i key;

    public a(h builder, i key)
    {
        this.builder = builder;
        this.key = key;
    }
}
