/*
 * Merges the t and u interfaces into one type and adds no members of its own.
 */
package com.google.android.gms.games.a;

import com.google.android.gms.common.api.t;
import com.google.android.gms.common.api.u;

public interface b
    extends t, u
{
}
