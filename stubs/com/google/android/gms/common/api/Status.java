package com.google.android.gms.common.api;

/**
 * Stand-in for the status of a Google Play services call: its status code.
 */
public final class Status
{
    public final int code;

    public Status(int code)
    {
        this.code = code;
    }
}
