/*
 * Builder registered through d.b. Its first a() returns the constant 2. The second a() turns the
 * clientsettings and an optional f options object into a plus.internal.k client, whose h argument
 * carries the option scopes and the app's package name.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.plus.internal.PlusCommonExtras;

final class e
    implements com.google.android.gms.common.api.h
{

    e()
    {
    }

    public final int a()
    {
        return 2;
    }

    public final com.google.android.gms.common.api.g a(Context context, Looper looper, ClientSettings clientsettings, Object obj, q callbacks, r listener)
    {
        f options = (f)obj;
        // A null options object falls back to a default f, so callers may pass none.
        if (options == null)
        {
            options = new f((byte) 0);
        }
        // The strings in options.b become the first String array; the second array is always
        // empty, and the package name fills both name slots.
        return new com.google.android.gms.plus.internal.k(context, looper, callbacks, listener, new com.google.android.gms.plus.internal.h(clientsettings.a(), clientsettings.d(), (String[])options.b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), new PlusCommonExtras()));
    }
}
