/*
 * Carries a Status and a List as a parcelable result and returns the status from b(). Writing to a
 * Parcel passes this object, the parcel and the flags to a static method on the CREATOR's class.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hm$b implements com.google.android.gms.common.api.u, SafeParcelable {
    public static final nq CREATOR;
    final int c;
    public Status a;
    public List b;

    static {
        CREATOR = new nq();
    }

    /**
     * Fixes the version code at 1 and leaves the status and list null until they are assigned.
     */
    public hm$b() {
        this.c = 1;
    }

    hm$b(int versionCode, Status status, List list) {
        this.c = versionCode;
        this.a = status;
        this.b = list;
    }

    @Override
    public final Status b() {
        return this.a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        nq.a(this, out, flags);
    }
}
