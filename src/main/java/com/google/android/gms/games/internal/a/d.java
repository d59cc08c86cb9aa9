/*
 * An empty implementation of games.j that has only a no-argument constructor.
 */
package com.google.android.gms.games.internal.a;

public final class d
    implements com.google.android.gms.games.j
{


    public d()
    {
    }

}
