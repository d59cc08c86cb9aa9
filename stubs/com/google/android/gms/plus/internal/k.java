package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;

/**
 * Stand-in for the Plus client: it keeps the session it was built with; no server is behind it.
 */
public final class k extends g
{
    public final h session;

    public k(Context context, Looper looper, q connected, r failed, h session)
    {
        this.session = session;
    }
}
