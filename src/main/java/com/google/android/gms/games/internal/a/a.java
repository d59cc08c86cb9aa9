/*
 * Implements the achievement b interface by delegating to the object that c.a returns for the
 * given client. Its Intent comes from that object's m().
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

import com.google.android.gms.common.api.o;

public final class a
    implements com.google.android.gms.games.achievement.b
{

    public a()
    {
    }

    public final Intent a(o client)
    {
        return com.google.android.gms.games.c.a(client).m();
    }
}
