package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.o;

/**
 * Stand-in for the Games achievements part: the Intent that shows them.
 */
public interface b
{
    public abstract Intent a(o client);
}
