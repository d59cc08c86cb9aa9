package com.google.android.gms.common.api;

/**
 * Stand-in for the callback told when a connection fails; the stand-in client never fails.
 */
public interface r
{
}
