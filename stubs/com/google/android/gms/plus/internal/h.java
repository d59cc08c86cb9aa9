/*
 * Keeps the seven values a Plus session is built from, storing each argument unchanged.
 */
package com.google.android.gms.plus.internal;

/**
 * Stand-in for the Plus session that plus.e builds for its client.
 */
public final class h
{
    public final String accountName;
    public final String[] scopes;
    public final String[] visibleActivities;
    public final String[] requiredFeatures;
    public final String packageName;
    public final String clientPackageName;
    public final PlusCommonExtras extras;

    public h(String accountName, String[] scopes, String[] visibleActivities, String[] requiredFeatures,
            String packageName, String clientPackageName, PlusCommonExtras extras)
    {
        this.accountName = accountName;
        this.scopes = scopes;
        this.visibleActivities = visibleActivities;
        this.requiredFeatures = requiredFeatures;
        this.packageName = packageName;
        this.clientPackageName = clientPackageName;
        this.extras = extras;
    }
}
