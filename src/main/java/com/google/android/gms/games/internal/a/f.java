/*
 * Implements the a.a interface by forwarding each call to the object that c.a returns for the
 * client. The Intent comes from that object's l(), and the string and long are passed to its
 * a(String, long) unchanged.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

import com.google.android.gms.common.api.o;

public final class f
    implements com.google.android.gms.games.a.a
{

    public f()
    {
    }

    public final Intent a(o client)
    {
        return com.google.android.gms.games.c.a(client).l();
    }

    public final void a(o client, String s, long l)
    {
        com.google.android.gms.games.c.a(client).a(s, l);
    }
}
