package com.google.android.gms.games.request;

/**
 * Stand-in type for a game request.
 */
public interface GameRequest
{
}
