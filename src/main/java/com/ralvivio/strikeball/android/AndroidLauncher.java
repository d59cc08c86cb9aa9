/*
 * Starts the game on Android. onCreate records the platform and device identity in GameContext,
 * then builds the Play services client, banner, full-screen ad and billing. It lays the game view
 * and a bottom-centred banner in one RelativeLayout. The game reaches the platform only through
 * services, an anonymous AdsCallbacks created with the activity, whose methods share those fields,
 * so they are meant to run only after onCreate has filled them. View work from those methods is
 * sent to runOnUiThread, while sign-in state going back to the game is posted to the game's thread
 * with Gdx.app.postRunnable.
 */
package com.ralvivio.strikeball.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.vending.billing.BillingService;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.o;
import com.ralvivio.strikeball.StrikeBallGame;
import com.ralvivio.strikeball.ads.AchievementIds;
import com.ralvivio.strikeball.ads.AdsCallbacks;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.ads.GameState;
import com.ralvivio.strikeball.ads.Platform;
import com.ralvivio.strikeball.level2.Screens;

/**
 * Android start: the game with a banner ad over its view, and the platform's services (ads, the
 * remove-ads purchase, Play Games sign-in and leaderboards) handed to it.
 */
public class AndroidLauncher extends AndroidApplication {
    /**
     * Product id given to billing.purchase when removeAds has to buy the removal.
     */
    static final String REMOVE_ADS = "remove_ads";
    /**
     * Request code sent with the leaderboards intent in showScores.
     */
    static final int LEADERBOARDS_REQUEST = 5001;

    /**
     * Built once in onCreate; connect, isConnected and disconnect on it decide what sign-in, score
     * submission and the leaderboards do.
     */
    o client;
    AdView banner;
    InterstitialAd fullScreenAd;
    BillingService billing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameContext.platform = Platform.ANDROID;
        GameContext.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        GameContext.deviceSecret = Build.FINGERPRINT;

        // Uses the first Google account's name when the device has any, otherwise passes null; the
        // connected callback ignores its argument and only tells the menu that sign-in succeeded.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        client = new o(this, accounts.length > 0 ? accounts[0].name : null)
                .addApi(com.google.android.gms.plus.d.c)
                .addScope(com.google.android.gms.plus.d.d)
                .addApi(com.google.android.gms.games.c.c)
                .addConnectedCallback(hint -> showSignedIn(true));
        // These are created before the game is built below, so they already exist by the time the
        // game can call into services.
        banner = new AdView(this);
        fullScreenAd = new InterstitialAd(this);
        billing = new BillingService(this);

        RelativeLayout layout = new RelativeLayout(this);
        // The game view is added first and the banner after it, so the banner lies over the bottom
        // of the game.
        layout.addView(initializeForView(new StrikeBallGame(services), new AndroidApplicationConfiguration()));
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(banner, bannerParams);
        setContentView(layout);
    }

    /** The menu shows Sign Out once signed in, Sign In once signed out. */
    void showSignedIn(boolean signedIn) {
        // The menu screen is changed on the game's thread through postRunnable, whichever thread
        // calls this; both the connected callback and signOut come here.
        Gdx.app.postRunnable(() -> Screens.mainMenuScreen.setSignedIn(signedIn));
    }

    void removeBanner() {
        // With the parent check, a second call does nothing once the banner has been taken out.
        if (banner.getParent() != null)
            ((ViewGroup) banner.getParent()).removeView(banner);
    }

    /** The game's calls; they are kept apart from the activity's own onStart and onStop. */
    final AdsCallbacks services = new AdsCallbacks() {
        @Override
        public void onStart() {
            client.connect();
        }

        @Override
        public void onStop() {
            runOnUiThread(fullScreenAd::show);
        }

        @Override
        public void loadAds() {
            // Each view change is sent to the UI thread, because Android views may only be touched
            // there and the game calls these methods from its own render thread.
            runOnUiThread(banner::loadAd);
        }

        @Override
        public void showAds() {
            runOnUiThread(() -> banner.setVisibility(View.VISIBLE));
        }

        @Override
        public void hideAds() {
            runOnUiThread(() -> banner.setVisibility(View.GONE));
        }

        @Override
        public void removeAds() {
            if (GameState.soundEnabled) {
                runOnUiThread(AndroidLauncher.this::removeBanner);
                return;
            }
            // Otherwise the purchase runs on the UI thread, and only a paid result sets the flag,
            // saves settings and removes the banner, so a later call takes the early return above.
            runOnUiThread(() -> billing.purchase(REMOVE_ADS, (productId, paid) -> {
                if (paid) {
                    GameState.soundEnabled = true;
                    GameContext.saveSettings();
                    removeBanner();
                }
            }));
        }

        @Override
        public void onProgressSaved() {
            // Scores go out only while connected; when signed out, a save submits nothing.
            if (client.isConnected())
                AchievementIds.submitScores(client);
        }

        @Override
        public boolean isSignedIn() {
            return client.isConnected();
        }

        @Override
        public void showScores() {
            // When not connected, a tap starts a sign-in instead; once the connection is up, a
            // later tap opens the leaderboards.
            if (client.isConnected())
                startActivityForResult(com.google.android.gms.games.c.i.a(client), LEADERBOARDS_REQUEST);
            else
                signIn();
        }

        @Override
        public void signIn() {
            // Same as the game's onStart: it only connects, and the menu changes when the
            // connected callback set in onCreate runs.
            client.connect();
        }

        @Override
        public void signOut() {
            // Called while the client is still connected; after this and disconnect, a later
            // connect comes back without an account name.
            com.google.android.gms.plus.d.h.a(client);
            client.disconnect();
            // The menu goes back to Sign In at once, on the game's thread.
            showSignedIn(false);
        }
    };
}
