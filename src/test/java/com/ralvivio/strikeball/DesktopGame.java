package com.ralvivio.strikeball;

import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ralvivio.strikeball.ads.EncryptedPreferences;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.desktop.DesktopLauncher;
import com.ralvivio.strikeball.level2.Screens;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the desktop program once per test JVM, with its home in a temporary folder, and drives it
 * through its own input processor on the game's thread. The game is never disposed: that ends the
 * process.
 */
public final class DesktopGame {
    static File home;
    /**
     * Null until the first start. The game then runs for the rest of the JVM.
     */
    static Thread thread;

    /** Starts the program, with storage seeded by the given writer, and waits for the main menu. */
    public static synchronized void start(java.util.function.Consumer<EncryptedPreferences> seed) throws Exception {
        // Later starts in the same JVM reuse the running game, and their seed is ignored.
        if (thread != null)
            return;
        home = Files.createTempDirectory("strikeball-home").toFile();
        // Set before anything reads user.home, so the store file is under the temporary folder
        // (see storeFile).
        System.setProperty("user.home", home.getPath());
        if (seed != null) {
            // The screens must exist before EncryptedPreferences is built, as in
            // GameContext.initialize.
            Screens.createScreens();
            EncryptedPreferences storage = storedOnDisk();
            seed.accept(storage);
            // Flushed so the seeded values are on disk before the game starts and reads them.
            storage.flush();
        }
        thread = new Thread(() -> DesktopLauncher.main(new String[0]), "desktop-game");
        // A daemon thread, so the JVM can end after the tests although the game loop never
        // returns.
        thread.setDaemon(true);
        thread.start();
        // The main menu must be current and the splash group detached, within 30 s.
        waitFor(() -> Screens.currentScreen == Screens.mainMenuScreen && !Screens.splashScreen.group.hasParent(), 30);
    }

    public static File storeFile() {
        return new File(home, ".prefs/game");
    }

    /** What a new start of the program reads back from its store. */
    public static EncryptedPreferences storedOnDisk() {
        return new EncryptedPreferences(new Lwjgl3Preferences(new FileHandle(storeFile())));
    }

    /** Runs the call on the game's thread between two frames and gives back its result. */
    public static <T> T on(Callable<T> call) throws Exception {
        // Slot 0 holds the call's value and slot 1 what it threw.
        Object[] result = new Object[2];
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result[0] = call.call();
            } catch (Throwable e) {
                result[1] = e;
            }
            done.countDown();
        });
        if (!done.await(20, TimeUnit.SECONDS))
            fail("the game's thread did not run the call");
        // Exceptions are rethrown as they are. Errors, such as a failed assert inside the call,
        // come back wrapped in an AssertionError.
        if (result[1] instanceof Exception)
            throw (Exception) result[1];
        if (result[1] != null)
            throw new AssertionError(result[1]);
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    public static void run(Runnable call) throws Exception {
        on(() -> {
            call.run();
            return null;
        });
    }

    /** Waits until the condition, read on the game's thread, holds. */
    public static void waitFor(BooleanSupplier condition, float seconds) throws Exception {
        // Seconds become nanoseconds; 2.5 s gives 2,500,000,000.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) {
            // Gdx.app is null until the desktop application sets it, so the condition is not read
            // before then.
            if (Gdx.app != null && on(condition::getAsBoolean))
                return;
            Thread.sleep(50);
        }
        fail("the game did not reach the awaited state in " + seconds + " s");
    }

    static InputProcessor input() {
        return Gdx.input.getInputProcessor();
    }

    /** The screen point of a point in the shared stage. */
    static Vector2 toScreen(float stageX, float stageY) {
        return GameContext.stage.stageToScreenCoordinates(new Vector2(stageX, stageY));
    }

    /** A click on the middle of the actor, as the mouse gives it. */
    public static void click(Actor actor) throws Exception {
        run(() -> {
            Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            Vector2 screen = toScreen(point.x, point.y);
            // Down and up happen in one run, with no frame between them; pointer 0, left button.
            input().touchDown((int) screen.x, (int) screen.y, 0, 0);
            input().touchUp((int) screen.x, (int) screen.y, 0, 0);
        });
    }

    /** A press at one stage point, dragged to another and held there. */
    public static void hold(float fromX, float fromY, float toX, float toY) throws Exception {
        run(() -> press(fromX, fromY, toX, toY));
    }

    /** A press at one stage point, dragged to another and released there. */
    public static void drag(float fromX, float fromY, float toX, float toY) throws Exception {
        run(() -> {
            Vector2 to = press(fromX, fromY, toX, toY);
            input().touchUp((int) to.x, (int) to.y, 0, 0);
        });
    }

    static Vector2 press(float fromX, float fromY, float toX, float toY) {
        Vector2 from = toScreen(fromX, fromY);
        Vector2 to = toScreen(toX, toY);
        input().touchDown((int) from.x, (int) from.y, 0, 0);
        // Ten even steps end exactly on the target. From x 0 to 100 the moves go to 10, 20, …,
        // 100, each cut to whole pixels.
        for (int step = 1; step <= 10; step++)
            input().touchDragged((int) (from.x + (to.x - from.x) * step / 10), (int) (from.y + (to.y - from.y) * step / 10), 0);
        return to;
    }

    public static void key(int keycode) throws Exception {
        run(() -> input().keyDown(keycode));
    }

    public static <T extends Actor> List<T> find(Group group, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor))
                found.add(type.cast(actor));
            // Each actor is listed before its children, so the order follows the tree. The menu
            // and level tests rely on this order.
            if (actor instanceof Group)
                found.addAll(find((Group) actor, type));
        }
        return found;
    }

    /** The button in the group that shows the text. */
    public static TextButton button(Group group, String text) throws Exception {
        return on(() -> {
            for (TextButton button : find(group, TextButton.class))
                if (button.getText().toString().equals(text))
                    return button;
            throw new AssertionError("no button " + text);
        });
    }

    /** Waits until no screen slide is running. */
    public static void settle() throws Exception {
        // The short sleep lets a slide started by the last input set the flag before it is read.
        Thread.sleep(100);
        waitFor(() -> !Screens.transitioning, 5);
    }
}
