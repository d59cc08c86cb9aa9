package com.google.android.gms.internal;

import com.google.android.gms.common.api.o;
import com.google.android.gms.plus.a_2;

/**
 * Stand-in for the Plus account action: it clears the client's default account.
 */
public final class rh implements a_2
{
    @Override
    public void a(o client)
    {
        client.clearDefaultAccount();
    }
}
