package com.google.android.gms.common.api;

/**
 * Stand-in for a client that the API client builds for one API: it only knows whether it is
 * connected.
 */
public abstract class g
{
    private boolean connected;

    public void connect()
    {
        connected = true;
    }

    public void disconnect()
    {
        connected = false;
    }

    public boolean isConnected()
    {
        return connected;
    }
}
