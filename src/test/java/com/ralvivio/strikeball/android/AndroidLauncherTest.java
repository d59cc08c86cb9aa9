package com.ralvivio.strikeball.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.android.vending.billing.BillingService;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.google.android.gms.games.internal.GamesClient;
import com.ralvivio.strikeball.StrikeBallGame;
import com.ralvivio.strikeball.ads.EncryptedPreferences;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.ads.GameState;
import com.ralvivio.strikeball.ads.Platform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The Android start under Robolectric, with the services it hands to the game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    static final String ANDROID_ID = "5f3c2a9e8d7b6a41";
    AndroidLauncher launcher;
    StrikeBallGame game;

    @Before
    public void create() {
        // Written before the launcher is built, so its start can read this value into
        // GameContext.deviceId, as the first test checks.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("player@example.com", "com.google"));
        // GameState fields are static and outlive each test in the same JVM, so every test starts
        // from sound off and no hint shown.
        GameState.soundEnabled = false;
        GameState.hintShown = false;
        launcher = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume().get();
        game = (StrikeBallGame) launcher.getApplicationListener();
        // What GameContext.initialize makes once the assets are in; no GL thread runs it here.
        GameContext.preferences = Gdx.app.getPreferences("game");
        // The removeAds tests read the isPremium flag through this wrapper around the same
        // preferences.
        GameContext.storage = new EncryptedPreferences(GameContext.preferences);
    }

    @After
    public void answerUnpaidAgain() {
        // The paid answer is a static field of BillingService; without this reset, a test that set
        // it to paid would make every later purchase in the run answer paid too.
        BillingService.answerPaidForTests(false);
    }

    GamesClient games() {
        // c.a throws IllegalStateException unless the API client is connected, so this is only
        // usable after signIn.
        return com.google.android.gms.games.c.a(launcher.client);
    }

    @Test
    public void startSetsThePlatformAndHandsTheServicesToTheGame() {
        assertEquals(Platform.ANDROID, GameContext.platform);
        assertEquals(ANDROID_ID, GameContext.deviceId);
        assertEquals(android.os.Build.FINGERPRINT, GameContext.deviceSecret);
        assertSame(launcher, Gdx.app);
        assertSame(launcher.services, game.getListener());
        Intent start = launcher.getPackageManager().getLaunchIntentForPackage(launcher.getPackageName());
        assertEquals(AndroidLauncher.class.getName(), start.getComponent().getClassName());

        game.onStart();
        assertTrue(launcher.client.getClient(com.google.android.gms.plus.d.a) instanceof com.google.android.gms.plus.internal.k);
    }

    @Test
    public void signInAndOutIsFollowedByIsSignedIn() {
        // Counts the runnables already posted, so that each sign-in and each sign-out can be
        // checked to post exactly one more.
        int posted = launcher.getRunnables().size;
        assertFalse(launcher.services.isSignedIn());
        launcher.services.signIn();
        assertTrue(launcher.services.isSignedIn());
        assertEquals("the menu is told to show Sign Out", posted + 1, launcher.getRunnables().size);

        launcher.services.signOut();
        assertFalse(launcher.services.isSignedIn());
        assertNull(launcher.client.getAccountName());
        assertEquals("the menu is told to show Sign In", posted + 2, launcher.getRunnables().size);
    }

    @Test
    public void scoresShowTheLeaderboardsWhenSignedInAndSignInOtherwise() {
        ShadowActivity activity = shadowOf(launcher);
        launcher.services.showScores();
        // While signed out, showScores starts no activity and signs in instead, so only the second
        // call opens the leaderboards.
        assertNull(activity.getNextStartedActivityForResult());
        assertTrue(launcher.services.isSignedIn());

        launcher.services.showScores();
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertEquals(GamesClient.SHOW_LEADERBOARDS, started.intent.getAction());
        assertEquals(AndroidLauncher.LEADERBOARDS_REQUEST, started.requestCode);
    }

    @Test
    public void savedProgressReachesTheLeaderboardsOnlyWhenSignedIn() {
        GameState.maxScores[0] = 900;
        GameState.maxScores[59] = 300;
        // Saved while signed out: nothing may reach the leaderboards, so the first entry is still
        // null after signIn.
        GameContext.saveProgress();
        launcher.services.signIn();
        assertNull(games().bestScore("ACHIEVEMENT_ID_00"));

        GameContext.saveProgress();
        assertEquals(Long.valueOf(900), games().bestScore("ACHIEVEMENT_ID_00"));
        assertEquals(Long.valueOf(300), games().bestScore("ACHIEVEMENT_ID_59"));
        // An unset slot is submitted as 0, and GamesClient records it because that leaderboard had
        // no score yet; later submissions replace it only when higher.
        assertEquals(Long.valueOf(0), games().bestScore("ACHIEVEMENT_ID_30"));
    }

    @Test
    public void theGameLoadsShowsAndHidesTheBannerAndShowsTheFullScreenAd() {
        game.setScreen(new ScreenAdapter());
        assertTrue(launcher.banner.isLoaded());
        assertEquals(View.VISIBLE, launcher.banner.getVisibility());
        game.onPause();
        assertEquals(View.GONE, launcher.banner.getVisibility());
        game.onResume();
        assertEquals(View.VISIBLE, launcher.banner.getVisibility());
        game.onStop();
        // Here onStop shows the full-screen ad once; the second half expects the count to stay at
        // 1.
        assertEquals(1, launcher.fullScreenAd.getTimesShown());

        game.onPause();
        GameState.soundEnabled = true;
        // With soundEnabled true, as a paid removeAds leaves it, the new screen takes the banner
        // out of its parent instead of showing it.
        game.setScreen(new ScreenAdapter());
        assertNull(launcher.banner.getParent());
        assertEquals("no ad is shown once they are removed", View.GONE, launcher.banner.getVisibility());
        game.onStop();
        assertEquals(1, launcher.fullScreenAd.getTimesShown());
    }

    @Test
    public void removeAdsUnpaidChangesNothing() {
        launcher.services.removeAds();
        assertFalse(GameState.soundEnabled);
        assertFalse(GameContext.storage.getBoolean("isPremium"));
        // A non-null parent means the banner is still in the layout.
        assertTrue(launcher.banner.getParent() != null);
    }

    @Test
    public void removeAdsPaidStoresPremiumAndRemovesTheBanner() {
        BillingService.answerPaidForTests(true);
        launcher.services.removeAds();
        assertTrue(GameState.soundEnabled);
        assertTrue(GameContext.storage.getBoolean("isPremium"));
        assertNull(launcher.banner.getParent());
    }
}
