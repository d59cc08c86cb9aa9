/*
 * Tests the main menu, settings and level select on the desktop start, with the store seeded
 * before launch with twelve completed levels and a partial score string. All tests share one
 * running game. Each waits for screen slides to end with settle before clicking, clicks through
 * the game's own input processor, and ends back on the main menu.
 */
package com.ralvivio.strikeball;

import static com.ralvivio.strikeball.DesktopGame.button;
import static com.ralvivio.strikeball.DesktopGame.click;
import static com.ralvivio.strikeball.DesktopGame.find;
import static com.ralvivio.strikeball.DesktopGame.on;
import static com.ralvivio.strikeball.DesktopGame.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.ads.GameState;
import com.ralvivio.strikeball.level2.MainMenuScreen;
import com.ralvivio.strikeball.level2.Screens;
import com.ralvivio.strikeball.level2.SettingsScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu, settings and level select, from the desktop start. */
public class MenuTest {

    @BeforeClass
    public static void startWithTwelveLevelsDone() throws Exception {
        DesktopGame.start(storage -> {
            storage.putInteger("lastLevelCompleted", 12);
            // Empty fields between colons read as zero: levels 1 and 4 get 300 and 700, and levels
            // 2 and 3 get 0.
            storage.putString("maxScore", "300:::700:");
        });
    }

    @Test
    public void startShowsTheMenuWithTheStoredProgress() throws Exception {
        assertTrue(Screens.currentScreen == Screens.mainMenuScreen);
        List<String> buttons = on(() -> {
            List<String> texts = new ArrayList<String>();
            for (TextButton button : find(MainMenuScreen.root, TextButton.class))
                texts.add(button.getText().toString());
            return texts;
        });
        // Buttons come in the order find walks the menu's actors, depth first.
        assertEquals(List.of("Play", "Settings", "Exit"), buttons);
        // The menu lives on the one stage shared by all screens.
        assertTrue(on(() -> MainMenuScreen.root.getStage() == GameContext.stage));
        assertEquals(12, GameState.lastLevelCompleted);
        assertEquals(300, GameState.maxScores[0]);
        assertEquals(0, GameState.maxScores[1]);
        assertEquals(700, GameState.maxScores[3]);
    }

    @Test
    public void settingsBoxesAreStoredAndEscapeReturnsToTheMenu() throws Exception {
        // Settling first means the click point, taken from the button's current position, is not
        // read while the button is still sliding.
        settle();
        click(button(MainMenuScreen.root, "Settings"));
        settle();
        assertTrue(Screens.currentScreen == Screens.settingsScreen);
        // Showing settings takes the menu's group off the stage.
        assertFalse(on(() -> MainMenuScreen.root.hasParent()));
        // The first CheckBox in the settings group is taken as the sounds box.
        CheckBox sounds = on(() -> find(SettingsScreen.settingsGroup, CheckBox.class).get(0));
        boolean wasOff = GameContext.soundOff;

        // Each click flips soundOff and writes it to disk at once under "sounds"; the second click
        // puts back the starting value so other tests see it unchanged.
        click(sounds);
        assertNotEquals(wasOff, GameContext.soundOff);
        assertEquals(GameContext.soundOff, DesktopGame.storedOnDisk().getBoolean("sounds"));
        click(sounds);
        assertEquals(wasOff, DesktopGame.storedOnDisk().getBoolean("sounds"));

        DesktopGame.key(Keys.ESCAPE);
        settle();
        assertTrue(Screens.currentScreen == Screens.mainMenuScreen);
        assertFalse(on(() -> SettingsScreen.settingsGroup.hasParent()));

        click(button(MainMenuScreen.root, "Settings"));
        settle();
        // The first ImageButton in settings leads back to the menu, as Escape does.
        click(on(() -> find(SettingsScreen.settingsGroup, ImageButton.class).get(0)));
        settle();
        assertTrue(Screens.currentScreen == Screens.mainMenuScreen);
        assertFalse(on(() -> SettingsScreen.settingsGroup.hasParent()));
    }

    @Test
    public void levelSelectShowsDoneOpenAndLockedLevelsOnTheNextLevelsPage() throws Exception {
        settle();
        click(button(MainMenuScreen.root, "Play"));
        settle();
        assertTrue(Screens.currentScreen == Screens.levelSelectScreen);
        Group root = Screens.levelSelectScreen.rootGroup;
        Array<TextButton> buttons = on(() -> {
            Array<TextButton> levels = new Array<TextButton>();
            for (TextButton button : find(root, TextButton.class))
                levels.add(button);
            return levels;
        });
        // One button per level, 60 in all.
        assertEquals(60, buttons.size);
        on(() -> {
            for (int i = 0; i < 60; i++) {
                TextButton button = buttons.get(i);
                // Cell 1 of each level button holds either the score label or the lock image.
                Actor shown = button.getCells().get(1).getActor();
                assertEquals(Integer.toString(i + 1), button.getText().toString());
                // With 12 levels done, indexes 0 to 12 (levels 1 to 13) are enabled and index 13
                // onward is disabled.
                assertEquals(i > 12, button.isDisabled());
                // A completed level shows its best score (level 2 shows "0"); level 13 shows the
                // unlock image and every later level shows the lock.
                if (i < 12)
                    assertEquals(Integer.toString(GameState.maxScores[i]), ((Label) shown).getText().toString());
                else
                    assertSame(GameContext.skin.getDrawable(i == 12 ? "unlock" : "lock"), ((Image) shown).getDrawable());
            }
            return null;
        });
        // Level 13 is on the second page of ten.
        ScrollPane pages = on(() -> find(root, ScrollPane.class).get(0));
        // With six pages across the widget, page two starts at a sixth of its width; the check
        // allows one unit either way.
        assertEquals(on(() -> pages.getWidget().getWidth() / 6), on(pages::getScrollX), 1f);

        click(on(() -> find(root, ImageButton.class).get(0)));
        settle();
        assertTrue(Screens.currentScreen == Screens.mainMenuScreen);
        assertFalse(on(root::hasParent));

        click(button(MainMenuScreen.root, "Play"));
        settle();
        // Escape on level select also returns to the menu.
        DesktopGame.key(Keys.ESCAPE);
        settle();
        assertTrue(Screens.currentScreen == Screens.mainMenuScreen);
        assertFalse(on(root::hasParent));
    }
}
