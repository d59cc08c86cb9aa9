/*
 * Wraps a fresh, empty desktop preferences file in EncryptedPreferences, built after
 * Screens.createScreens as the game builds it. The tests then check values through both the
 * wrapper and the raw store beneath it. Writes and reads go through putX and getX on the wrapper,
 * and the raw Preferences is only inspected.
 */
package com.ralvivio.strikeball.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.ralvivio.strikeball.level2.Screens;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class EncryptedPreferencesTest {

    static Preferences newPreferences() throws Exception {
        File file = Files.createTempFile("strikeball", ".prefs").toFile();
        // Deleting the new file leaves a unique path with nothing at it, so every store starts
        // empty.
        file.delete();
        return new Lwjgl3Preferences(new FileHandle(file));
    }

    /** As GameContext.initialize builds it, once the screens exist. */
    static EncryptedPreferences newStorage(Preferences preferences) {
        Screens.createScreens();
        return new EncryptedPreferences(preferences);
    }

    @Test
    public void givesBackWhatWasPutAndHidesItInTheStore() throws Exception {
        Preferences preferences = newPreferences();
        EncryptedPreferences storage = newStorage(preferences);
        storage.putInteger("lastLevelCompleted", 7);
        storage.putString("maxScore", "120:0:85:");
        storage.putBoolean("sounds", true);
        storage.putBoolean("vibrate", true);
        // The second write to "vibrate" overrides the first.
        storage.putBoolean("vibrate", false);

        assertEquals(7, storage.getInteger("lastLevelCompleted"));
        assertEquals("120:0:85:", storage.getString("maxScore"));
        assertTrue(storage.getBoolean("sounds"));
        assertFalse(storage.getBoolean("vibrate"));

        // The raw map's text must hold neither the key names nor the plain values written.
        String held = preferences.get().toString();
        for (String plain : new String[] {"lastLevelCompleted", "maxScore", "sounds", "120:0:85:", "true"})
            assertFalse(held, held.contains(plain));
        // Four distinct keys were written, but only three entries are expected in the raw store.
        assertEquals(3, preferences.get().size());
    }

    @Test
    public void aNewStoreOnTheSameKeyReadsWhatAnEarlierOneWrote() throws Exception {
        Preferences preferences = newPreferences();
        newStorage(preferences).putInteger("lastLevelCompleted", 12);
        // A separate wrapper over the same raw store must read what the first one wrote.
        assertEquals(12, newStorage(preferences).getInteger("lastLevelCompleted"));
    }

    @Test
    public void missingValuesReadAsNothing() throws Exception {
        EncryptedPreferences storage = newStorage(newPreferences());
        // Absent keys read as 0, false and the empty string.
        assertEquals(0, storage.getInteger("lastLevelCompleted"));
        assertFalse(storage.getBoolean("isPremium"));
        assertEquals("", storage.getString("maxScore"));
    }
}
