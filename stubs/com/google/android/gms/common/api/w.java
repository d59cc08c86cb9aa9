package com.google.android.gms.common.api;

/**
 * Stand-in for an OAuth scope that the API client asks for.
 */
public final class w
{
    final String uri;

    public w(String uri)
    {
        this.uri = uri;
    }
}
