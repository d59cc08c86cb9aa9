package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the parcel writer and reader of hm$b: its version code, its status code (-1 for
 * none) and its list.
 */
public final class nq implements Parcelable.Creator<hm$b>
{
    public static void a(hm$b result, Parcel out, int flags)
    {
        out.writeInt(result.c);
        out.writeInt(result.a == null ? -1 : result.a.code);
        out.writeList(result.b);
    }

    @Override
    public hm$b createFromParcel(Parcel in)
    {
        int versionCode = in.readInt();
        int statusCode = in.readInt();
        return new hm$b(versionCode, statusCode == -1 ? null : new Status(statusCode),
                in.readArrayList(hm$b.class.getClassLoader()));
    }

    @Override
    public hm$b[] newArray(int size)
    {
        return new hm$b[size];
    }
}
