/*
 * Declares one operation that takes an o client and returns nothing.
 */
package com.google.android.gms.plus;

public interface a_2
{

    public abstract void a(com.google.android.gms.common.api.o client);
}
