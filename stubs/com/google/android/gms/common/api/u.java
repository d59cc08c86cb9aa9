package com.google.android.gms.common.api;

/**
 * Stand-in for a Google Play services result that carries a status.
 */
public interface u
{
    public abstract Status b();
}
