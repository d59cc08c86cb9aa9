package com.google.android.gms.games.internal;

import android.content.Intent;

import com.google.android.gms.common.api.g;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the games client (no games server is rebuilt): the Intents that show the
 * leaderboards and the achievements, and the best score submitted to each leaderboard.
 */
public final class GamesClient extends g
{
    public static final String SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    public static final String SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private final Map<String, Long> bestScores = new HashMap<String, Long>();

    public Intent l()
    {
        return new Intent(SHOW_LEADERBOARDS);
    }

    public Intent m()
    {
        return new Intent(SHOW_ACHIEVEMENTS);
    }

    public void a(String leaderboardId, long score)
    {
        Long best = bestScores.get(leaderboardId);
        if (best == null || score > best)
            bestScores.put(leaderboardId, score);
    }

    /** The best score submitted to a leaderboard, or null when none was. */
    public Long bestScore(String leaderboardId)
    {
        return bestScores.get(leaderboardId);
    }
}
