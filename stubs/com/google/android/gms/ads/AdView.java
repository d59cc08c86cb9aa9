package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network's banner view (ad services are not rebuilt): it fetches nothing and
 * only records that an ad was asked for; it is shown and hidden as a plain view.
 */
public final class AdView extends View
{
    private boolean loaded;

    public AdView(Context context)
    {
        super(context);
    }

    /**
     * Unlike the Mobile Ads SDK, which takes an AdRequest and fetches an ad, this only sets a
     * flag.
     */
    public void loadAd()
    {
        loaded = true;
    }

    public boolean isLoaded()
    {
        return loaded;
    }
}
