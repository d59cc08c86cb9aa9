/*
 * Holds this package's static constants: two w values built from auth URL strings, single shared
 * instances behind the b, c, a_2, o and n types, and an a built from the e builder with the i key.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.w;
import com.google.android.gms.internal.rh;
import com.google.android.gms.internal.ri;
import com.google.android.gms.internal.rj;
import com.google.android.gms.internal.rk;
import com.google.android.gms.internal.rl;

public final class d
{

    public static final com.google.android.gms.common.api.i a = new com.google.android.gms.common.api.i();
    static final com.google.android.gms.common.api.h b = new e();
    public static final a c;
    public static final w d = new w("https://www.googleapis.com/auth/plus.login");
    public static final w e = new w("https://www.googleapis.com/auth/plus.me");
    public static final b f = new rk();
    public static final c g = new rl();
    public static final a_2 h = new rh();
    public static final o i = new rj();
    public static final n j = new ri();

    /**
     * Static initializers run in textual order, so b and a are already assigned when c is built
     * here.
     */
    static 
    {
        c = new a(b, a);
    }

}
