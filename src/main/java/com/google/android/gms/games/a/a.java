/*
 * Declares two operations on an o client: one returns an Intent, the other takes a string and a
 * long.
 */
package com.google.android.gms.games.a;

import android.content.Intent;

import com.google.android.gms.common.api.o;

public interface a
{
    public abstract Intent a(o client);

    public abstract void a(o client, String s, long l);
}
