/*
 * Checks that pressing Exit on the main menu writes progress and settings to the store and ends
 * the program with status 0. Progress and a setting are changed on the game's thread first. A
 * SecurityManager stops the exit call from ending the test JVM, and the store is then read back
 * through a fresh EncryptedPreferences, as a new start would read it.
 */
package com.ralvivio.strikeball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvivio.strikeball.ads.EncryptedPreferences;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.ads.GameState;
import com.ralvivio.strikeball.level2.MainMenuScreen;

import java.security.Permission;

import org.junit.Test;

/** Exit from the menu, in a JVM of its own: the program ends with it. */
public class ExitTest {

    @Test
    @SuppressWarnings("removal")
    public void exitSavesProgressAndSettingsAndEndsTheProgram() throws Exception {
        DesktopGame.start(null);
        DesktopGame.run(() -> {
            GameState.lastLevelCompleted = 4;
            GameState.maxScores[3] = 700;
            GameContext.vibrateOff = true;
        });
        int[] status = {-1};
        // checkPermission allows everything; checkExit records the status and throws, so
        // System.exit leaves the test JVM running and the status can be asserted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("the program asked to end");
            }
        });
        try {
            DesktopGame.click(DesktopGame.button(MainMenuScreen.root, "Exit"));
            // Waits up to ten seconds for the game's thread to end after the exit.
            DesktopGame.thread.join(10000);
        } finally {
            System.setSecurityManager(null);
        }
        assertFalse(DesktopGame.thread.isAlive());
        assertEquals(0, status[0]);
        EncryptedPreferences stored = DesktopGame.storedOnDisk();
        assertEquals(4, stored.getInteger("lastLevelCompleted"));
        // Each score is followed by a colon, so maxScores[3] = 700 with levels 1 to 3 unplayed is
        // stored starting "0:0:0:700:".
        assertTrue(stored.getString("maxScore").startsWith("0:0:0:700:"));
        // The stored "vibrate" value holds vibrateOff, so true here.
        assertTrue(stored.getBoolean("vibrate"));
        assertFalse(stored.getBoolean("sounds"));
    }
}
