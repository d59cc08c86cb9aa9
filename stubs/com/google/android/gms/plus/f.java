package com.google.android.gms.plus;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Plus API's options: the set of app activity types it may show.
 */
public final class f
{
    final Set<String> b = new HashSet<String>();

    f(byte unused)
    {
    }
}
