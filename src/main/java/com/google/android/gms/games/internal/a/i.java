/*
 * An empty implementation of p that has only a no-argument constructor.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.games.p;

public final class i
    implements p
{


    public i()
    {
    }

}
