package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

/**
 * Stand-in for Google Play services' builder of an API's client.
 */
public interface h
{
    public abstract g a(Context context, Looper looper, ClientSettings settings, Object options, q connected, r failed);
}
