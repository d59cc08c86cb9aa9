package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's full-screen ad (ad services are not rebuilt): it shows nothing
 * and counts how often it was shown.
 */
public final class InterstitialAd
{
    private int timesShown;

    public InterstitialAd(Context context)
    {
    }

    public void show()
    {
        timesShown++;
    }

    public int getTimesShown()
    {
        return timesShown;
    }
}
