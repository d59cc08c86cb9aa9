package com.google.android.gms.games.request;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the Games requests part: the requests that a Bundle carries.
 */
public interface b
{
    public abstract ArrayList a(Bundle bundle);
}
