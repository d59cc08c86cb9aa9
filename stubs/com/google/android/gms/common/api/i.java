package com.google.android.gms.common.api;

/**
 * Stand-in for the key under which the API client keeps an API's client.
 */
public final class i
{
}
