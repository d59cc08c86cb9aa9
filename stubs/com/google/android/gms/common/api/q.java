package com.google.android.gms.common.api;

import android.os.Bundle;

/**
 * Stand-in for the callback told when the API client has connected.
 */
public interface q
{
    public abstract void a(Bundle connectionHint);
}
