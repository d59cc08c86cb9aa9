/*
 * Runs the Google Play services classes bundled with the game under Robolectric, through the same
 * calls that AndroidLauncher and the game make. Most tests start from connectedClient, which adds
 * the same two APIs and the scope that the launcher's onCreate adds and then connects. The checks
 * cover the intents the games calls return, per-id best scores, refusal of a disconnected client,
 * request lists read from a Bundle, a score result's text form, a Parcel round trip, and the
 * session the plus API builds on connect.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.o;
import com.google.android.gms.games.c;
import com.google.android.gms.games.internal.GamesClient;
import com.google.android.gms.games.request.GameRequest;
import com.google.android.gms.plus.internal.k;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Google Play services parts that the game ships, called as their callers call them. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {

    static o connectedClient() {
        o client = new o(RuntimeEnvironment.getApplication(), "player@example.com")
                .addApi(com.google.android.gms.plus.d.c)
                .addScope(com.google.android.gms.plus.d.d)
                .addApi(c.c);
        client.connect();
        return client;
    }

    @Test
    public void leaderboardsShowAndKeepEachBestScore() {
        o client = connectedClient();
        // The same call that showScores passes to startActivityForResult.
        assertEquals(GamesClient.SHOW_LEADERBOARDS, c.i.a(client).getAction());
        // Two scores for one id: the later, lower 300 must not replace the earlier 500.
        c.i.a(client, "ACHIEVEMENT_ID_03", 500);
        c.i.a(client, "ACHIEVEMENT_ID_03", 300);
        c.i.a(client, "ACHIEVEMENT_ID_04", 100);
        assertEquals(Long.valueOf(500), c.a(client).bestScore("ACHIEVEMENT_ID_03"));
        assertEquals(Long.valueOf(100), c.a(client).bestScore("ACHIEVEMENT_ID_04"));
        assertEquals(GamesClient.SHOW_ACHIEVEMENTS, c.g.a(client).getAction());
    }

    @Test
    public void theGamesClientRefusesAClientThatIsNotConnected() {
        o client = connectedClient();
        // Once disconnected, submitting a score must throw IllegalStateException; reaching fail()
        // means nothing was thrown.
        client.disconnect();
        try {
            c.i.a(client, "ACHIEVEMENT_ID_00", 100);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void requestsComeFromTheBundle() {
        GameRequest first = new GameRequest() {};
        GameRequest second = new GameRequest() {};
        Bundle bundle = new Bundle();
        // The requests sit under the "requests" key; a Bundle without that key, and a null Bundle,
        // each give an empty list, not null.
        bundle.putSerializable("requests", new ArrayList<Object>(Arrays.asList(first, second)));
        assertEquals(Arrays.asList(first, second), c.k.a(bundle));
        assertTrue(c.k.a(new Bundle()).isEmpty());
        assertTrue(c.k.a(null).isEmpty());
    }

    @Test
    public void aScoreResultListsItsFields() {
        assertEquals("d{RawScore=1200, FormattedScore=1,200, ScoreTag=tag, NewBest=true}",
                new com.google.android.gms.games.a.d(1200, "1,200", "tag", true).toString());
    }

    @Test
    public void aResultGoesThroughAParcelAndBack() {
        hm$b result = new hm$b();
        result.a = new Status(7);
        result.b = new ArrayList<Object>(Arrays.asList("leaderboard", 3));
        Parcel parcel = Parcel.obtain();
        // The read position goes back to 0 before reading, because a Parcel reads from where the
        // last write stopped.
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        hm$b read = hm$b.CREATOR.createFromParcel(parcel);
        // Besides the status code 7 and the list surviving the trip, the read result is expected
        // to hold 1 in c.
        assertEquals(1, read.c);
        assertEquals(7, read.b().code);
        assertEquals(result.b, read.b);

        parcel = Parcel.obtain();
        // A result written with nothing set reads back with b() giving null.
        new hm$b().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertNull(hm$b.CREATOR.createFromParcel(parcel).b());
    }

    @Test
    public void thePlusApiBuildsItsClientWhenTheClientConnects() {
        o client = connectedClient();
        // The session takes the account name given to the client constructor, the added scope, no
        // visible activities and the app's package name.
        com.google.android.gms.plus.internal.h session = ((k) client.getClient(com.google.android.gms.plus.d.a)).session;
        assertEquals("player@example.com", session.accountName);
        assertEquals(List.of("https://www.googleapis.com/auth/plus.login"), Arrays.asList(session.scopes));
        assertEquals(0, session.visibleActivities.length);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), session.packageName);
        assertTrue(client.getClient(com.google.android.gms.plus.d.a).isConnected());

        // The same steps as AndroidLauncher's signOut; a reconnect after them builds a session
        // with no account name.
        com.google.android.gms.plus.d.h.a(client);
        client.disconnect();
        client.connect();
        assertNull(((k) client.getClient(com.google.android.gms.plus.d.a)).session.accountName);
    }
}
