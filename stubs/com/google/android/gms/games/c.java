package com.google.android.gms.games;

import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.o;
import com.google.android.gms.games.internal.GamesClient;

/**
 * Stand-in for the Games API: its key and API, which builds a GamesClient when the API client
 * connects, and its implementations from the games.internal.a package.
 */
public final class c
{
    public static final com.google.android.gms.common.api.i b = new com.google.android.gms.common.api.i();
    public static final a c = new a(
            (context, looper, settings, options, connected, failed) -> new GamesClient(), b);

    /** Leaderboards. */
    public static final com.google.android.gms.games.a.a i = new com.google.android.gms.games.internal.a.f();
    /** Achievements. */
    public static final com.google.android.gms.games.achievement.b g = new com.google.android.gms.games.internal.a.a();
    /** Requests. */
    public static final com.google.android.gms.games.request.b k = new com.google.android.gms.games.internal.a.l();
    public static final j e = new com.google.android.gms.games.internal.a.d();
    public static final p n = new com.google.android.gms.games.internal.a.i();

    /** The games client of a connected API client; refuses one that is not connected. */
    public static GamesClient a(o client)
    {
        if (!client.isConnected())
            throw new IllegalStateException("The API client is not connected");
        return (GamesClient) client.getClient(b);
    }
}
