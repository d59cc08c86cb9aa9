/*
 * Plays levels on the running desktop game through one shared LevelScreen. open goes from wherever
 * the last test left off to level select, unlocks and scrolls to the level, and clicks it. Shots
 * are made by dragging the ball's handle directly away from a target point. Some tests send input
 * and wait on the game; others run render, a physics step or completion directly on the game's
 * thread inside on, setting GameState and LevelScreen.paused by hand. Contacts found in a physics
 * step collect in pendingContacts and are acted on by processContacts.
 */
package com.ralvivio.strikeball.ads;

import static com.ralvivio.strikeball.DesktopGame.button;
import static com.ralvivio.strikeball.DesktopGame.click;
import static com.ralvivio.strikeball.DesktopGame.on;
import static com.ralvivio.strikeball.DesktopGame.run;
import static com.ralvivio.strikeball.DesktopGame.settle;
import static com.ralvivio.strikeball.DesktopGame.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ralvivio.strikeball.DesktopGame;
import com.ralvivio.strikeball.level.AimBall;
import com.ralvivio.strikeball.level.DragHandle;
import com.ralvivio.strikeball.level.Walls;
import com.ralvivio.strikeball.level2.LevelScreen;
import com.ralvivio.strikeball.level2.MainMenuScreen;
import com.ralvivio.strikeball.level2.Screens;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Levels played from the desktop start, and the rules they rest on. */
public class LevelTest {
    /**
     * One LevelScreen is reused for every level, so each test reads state left by the one before
     * it.
     */
    static LevelScreen level;

    @BeforeClass
    public static void startTheGame() throws Exception {
        // No seeded store: progress begins as the game finds it and then grows as tests complete
        // levels.
        DesktopGame.start(null);
        level = Screens.levelScreen;
    }

    /** Goes to level select, opens the numbered level and waits until it has slid in. */
    static LevelBuilder open(int number) throws Exception {
        settle();
        if (Screens.currentScreen == level) {
            // A failed level is left through its window's Back button; otherwise Escape opens the
            // pause window and Level Menu leaves.
            if (on(() -> level.failWindow.hasParent()))
                click(button(level.failWindow, "Back"));
            else {
                DesktopGame.key(Keys.ESCAPE);
                click(button(level.pauseWindow, "Level Menu"));
            }
            settle();
        }
        if (Screens.currentScreen == Screens.mainMenuScreen) {
            click(button(MainMenuScreen.root, "Play"));
            settle();
        }
        assertTrue(Screens.currentScreen == Screens.levelSelectScreen);
        // Raises lastLevelCompleted just enough to unlock the level and never lowers it; opening
        // level 7 sets it to at least 6.
        run(() -> GameState.lastLevelCompleted = Math.max(GameState.lastLevelCompleted, number - 1));
        run(() -> {
            // show runs again after that change and before the level's button is looked for and
            // clicked.
            Screens.levelSelectScreen.show();
            PagedScrollPane pages = DesktopGame.find(Screens.levelSelectScreen.rootGroup, PagedScrollPane.class).get(0);
            // The page is the level number divided by ten, rounded up: level 1 gives 1, level 13
            // gives 22 / 10 = 2, and level 60 gives 6.
            pages.scrollToPage((number + 9) / 10);
            // Moves the pane to its new scroll position at once, so the button is in place for the
            // click instead of mid-scroll.
            pages.updateVisualScroll();
        });
        click(button(Screens.levelSelectScreen.rootGroup, Integer.toString(number)));
        settle();
        assertTrue(Screens.currentScreen == level);
        assertEquals(number, GameState.level);
        return level.levelController;
    }

    /** From the handle to the point that pulls it the given length away from the aimed-at point. */
    static float[] pullAwayFrom(float x, float y, float length) throws Exception {
        return on(() -> {
            LevelBuilder builder = level.levelController;
            // The pull points from the target through the ball, scaled to the length. With the
            // ball at (100, 100), a target at (100, 400) and length 150, the pull is (0, -150).
            Vector2 pull = new Vector2(builder.ball.getX(), builder.ball.getY()).sub(x, y).nor().scl(length);
            float handleX = builder.ball.handle.getX(), handleY = builder.ball.handle.getY();
            return new float[] {handleX, handleY, handleX + pull.x, handleY + pull.y};
        });
    }

    /** Drags the handle away from the point, so the ball is shot at it. */
    static void shootAt(float x, float y) throws Exception {
        // A pull of 150 stage units sets the shot's strength.
        float[] points = pullAwayFrom(x, y, 150);
        DesktopGame.drag(points[0], points[1], points[2], points[3]);
    }

    @Test
    public void intoTheTargetHoleTheScoreIsKeptAndTheNextLevelOpens() throws Exception {
        LevelBuilder builder = open(1);
        assertTrue(on(() -> builder.startLabel.hasParent()));
        assertTrue(LevelScreen.paused);
        // Reset after open, so that the check below of lastLevelCompleted becoming 1 holds
        // whatever earlier tests raised it to.
        run(() -> GameState.lastLevelCompleted = 0);

        // Aims 50 units in from the left and top edges.
        shootAt(50, builder.screenHeight - 50);
        // The drag's first touch removes the start label.
        assertFalse(on(() -> builder.startLabel.hasParent()));
        waitFor(() -> Screens.currentScreen == Screens.levelSelectScreen, 10);

        int score = GameState.score;
        assertTrue(GameState.timeLeft > 0);
        // The score is 100 plus 100 per second left; with 12 seconds left it is 1300.
        assertEquals(100 + 100 * GameState.timeLeft, score);
        assertEquals(score, GameState.maxScores[0]);
        assertEquals(1, GameState.lastLevelCompleted);
        EncryptedPreferences stored = DesktopGame.storedOnDisk();
        assertEquals(1, stored.getInteger("lastLevelCompleted"));
        // Sixty levels, each followed by a colon, split with limit -1 into 61 parts, the last one
        // empty; index 59 is level 60, still unplayed.
        String[] scores = stored.getString("maxScore").split(":", -1);
        assertEquals(61, scores.length);
        assertEquals(Integer.toString(score), scores[0]);
        assertEquals("0", scores[59]);
        settle();
        // Completing level 1 enables the level 2 button.
        assertFalse(on(button(Screens.levelSelectScreen.rootGroup, "2")::isDisabled));
    }

    @Test
    public void outOfTimeTheLevelFailsAndReplayPutsTheBallBack() throws Exception {
        LevelBuilder builder = open(2);
        // A drag in place starts the level without shooting the ball.
        DesktopGame.drag(100, 100, 100, 100);
        assertFalse(LevelScreen.paused);
        // Setting the time to zero must open the fail window within three seconds, pause the level
        // and hide the handle.
        run(() -> GameState.timeLeft = 0);
        waitFor(() -> level.failWindow.hasParent(), 3);
        assertTrue(LevelScreen.paused);
        assertFalse(on(() -> builder.ball.handle.isVisible()));

        // The ball is moved away first, so that Re-play is seen to put it back.
        run(() -> builder.ball.moveTo(300, 300));
        click(button(level.failWindow, "Re-play"));
        assertFalse(on(() -> level.failWindow.hasParent()));
        // Re-play gives the level 15 seconds again.
        assertEquals(15, GameState.timeLeft);
        assertTrue(on(() -> new Vector2(builder.ball.getX(), builder.ball.getY()).epsilonEquals(builder.ball.startPos, 0.5f)));
        assertTrue(on(() -> builder.ball.handle.isVisible() && builder.startLabel.hasParent()));
        assertTrue(LevelScreen.paused);

        DesktopGame.drag(100, 100, 100, 100);
        run(() -> GameState.timeLeft = 0);
        waitFor(() -> level.failWindow.hasParent(), 3);
        click(button(level.failWindow, "Back"));
        settle();
        assertTrue(Screens.currentScreen == Screens.levelSelectScreen);
    }

    @Test
    public void intoABlackHoleTheLevelFails() throws Exception {
        LevelBuilder builder = open(3);
        // A shot at this point on level 3 should end in a black hole, leaving no best score and no
        // physics body.
        shootAt(20, builder.screenHeight - 150);
        waitFor(() -> level.failWindow.hasParent(), 10);
        assertEquals(0, GameState.maxScores[2]);
        assertNull(builder.ball.getBody());

        click(button(level.failWindow, "Re-play"));
        assertNotNull(builder.ball.getBody());
        // Body positions are in world units of 0.02 per stage unit; a start position of (100, 200)
        // becomes (2, 4).
        assertTrue(on(() -> builder.ballBody.getPosition().epsilonEquals(builder.ball.startPos.cpy().scl(0.02f), 0.01f)));
    }

    @Test
    public void escapeOpensAndClosesThePauseWindow() throws Exception {
        open(4);
        // In a running level, Escape opens the pause window and pauses; a second Escape closes it
        // and play goes on.
        DesktopGame.key(Keys.ESCAPE);
        assertTrue(on(() -> level.pauseWindow.hasParent()));
        assertTrue(LevelScreen.paused);
        DesktopGame.key(Keys.ESCAPE);
        assertFalse(on(() -> level.pauseWindow.hasParent()));
        assertFalse(LevelScreen.paused);
        assertTrue(GameState.inPlay);
        // Resume closes the window as Escape does: a touch starts the level and the time runs.
        DesktopGame.key(Keys.ESCAPE);
        click(button(level.pauseWindow, "Resume"));
        assertFalse(on(() -> level.pauseWindow.hasParent()));
        int timeLeft = on(() -> GameState.timeLeft);
        // Touching the start label starts the level, so the countdown must drop within three
        // seconds.
        click(on(() -> level.levelController.startLabel));
        assertFalse(on(() -> level.levelController.startLabel.hasParent()));
        waitFor(() -> GameState.timeLeft < timeLeft, 3);
    }

    @Test
    public void pulledOutAndBackInsideTheHandleTheBallIsLetGoInTheMiddle() throws Exception {
        LevelBuilder builder = open(7);
        // Starts the level first, so the later hold is taken as aiming.
        DesktopGame.drag(100, 100, 100, 100);
        DragHandle handle = builder.ball.handle;
        float x = on(handle::getX), y = on(handle::getY);
        // Pulled 100 units right, the ball is aiming.
        DesktopGame.hold(x, y, x + 100, y);
        assertTrue(builder.ball.aiming);
        Vector2 ballSprite = on(() -> {
            // Then dragged back to 2 units from the handle's centre and released in the same call,
            // so no frame runs between drag and release.
            Vector2 back = GameContext.stage.stageToScreenCoordinates(new Vector2(x + 2, y));
            Gdx.input.getInputProcessor().touchDragged((int) back.x, (int) back.y, 0);
            Gdx.input.getInputProcessor().touchUp((int) back.x, (int) back.y, 0, 0);
            return new Vector2(handle.ballSprite.getX(), handle.ballSprite.getY());
        });
        assertFalse(builder.ball.aiming);
        // Released there, aiming ends and the ball sprite snaps to the handle's centre.
        assertTrue(ballSprite + " " + x + "," + y, ballSprite.epsilonEquals(x, y, 0.01f));
    }

    @Test
    public void drawnInAFadedGroupTheHandleAndWallsKeepTheirAlphaAndGiveTheBatchItsColourBack() throws Exception {
        LevelBuilder builder = open(2);
        Walls walls = on(() -> DesktopGame.find(level.rootGroup, Walls.class).get(0));
        Color[] seen = on(() -> {
            // The group is drawn twice at alpha 0.5, and its alpha is put back to 1 before any
            // colour is read.
            level.rootGroup.getColor().a = 0.5f;
            GameContext.stage.draw();
            GameContext.stage.draw();
            level.rootGroup.getColor().a = 1;
            Color handle = builder.ball.handle.getColor().cpy(), wallsColour = walls.getColor().cpy();
            Batch batch = GameContext.stage.getBatch();
            batch.begin();
            // The batch starts white so that any colour left behind by the draws shows.
            batch.setColor(Color.WHITE);
            builder.ball.handle.draw(batch, 1);
            Color afterHandle = batch.getColor().cpy();
            // The walls are tinted red while drawn, then reset to white.
            walls.setColor(Color.RED);
            walls.draw(batch, 1);
            walls.setColor(Color.WHITE);
            batch.end();
            return new Color[] {handle, wallsColour, afterHandle, batch.getColor().cpy()};
        });
        // The handle's own colour is expected at alpha 0.3 and the walls' at white, so neither has
        // taken on the group's 0.5. The batch is expected to be white again after the handle and
        // after the red walls.
        assertEquals(0.3f, seen[0].a, 0.001f);
        assertEquals(Color.WHITE, seen[1]);
        assertEquals(Color.WHITE, seen[2]);
        assertEquals(Color.WHITE, seen[3]);
    }

    @Test
    public void aReleasedLevelScreenIsBuiltAndStartedAgain() throws Exception {
        open(9);
        run(() -> {
            // Releases the screen's resources, rebuilds its UI and starts the level again, in that
            // order, on the game's thread.
            level.releaseResources();
            level.buildUi();
            level.startLevel();
        });
        assertTrue(on(() -> level.levelController.ball.hasParent()));
        // The rebuilt root group spans the stage.
        assertEquals(on(GameContext.stage::getWidth), on(level.rootGroup::getWidth), 0);
        int frame = on(() -> (int) Gdx.graphics.getFrameId());
        // A few more frames must be drawn, which shows that rendering goes on after the rebuild.
        waitFor(() -> Gdx.graphics.getFrameId() > frame + 2, 3);
    }

    @Test
    public void aCompletedLevelKeepsTheBestScoreAndTheHighestLevel() throws Exception {
        open(5);
        int[] result = on(() -> {
            GameState.lastLevelCompleted = 9;
            GameState.maxScores[4] = 800;
            // Four seconds left gives 100 + 400 = 500, below the stored 800, so the best stays
            // 800; level 5 is below the 9 already completed, so that count stays 9.
            GameState.timeLeft = 4;
            level.onLevelComplete();
            int[] first = {GameState.score, GameState.maxScores[4], GameState.lastLevelCompleted};
            // Eight seconds give 900, which replaces the best of 800.
            GameState.timeLeft = 8;
            level.onLevelComplete();
            // The success window and its actions are removed so that the level stays open for
            // later tests.
            level.successWindow.remove();
            level.successWindow.clearActions();
            return new int[] {first[0], first[1], first[2], GameState.score, GameState.maxScores[4]};
        });
        assertEquals(500, result[0]);
        assertEquals(800, result[1]);
        assertEquals(9, result[2]);
        assertEquals(900, result[3]);
        assertEquals(900, result[4]);
    }

    @Test
    public void theCountdownRunsOnlyWhilePlayingAndFailsTheLevelAtZero() throws Exception {
        LevelBuilder builder = open(6);
        int[] seen = on(() -> {
            builder.ball.stopped = true;
            LevelScreen.paused = false;
            GameState.inPlay = true;
            GameState.timeLeft = 3;
            // The frame count starts from zero, so the sixty frames below are counted from here.
            level.resetFrameCounter();
            // The second is not yet taken after 60 frames of 1/60 s; the 61st frame takes it, from
            // 3 to 2.
            for (int step = 0; step < 60; step++)
                level.render(1 / 60f);
            int afterSixty = GameState.timeLeft;
            level.render(1 / 60f);
            int afterSixtyOne = GameState.timeLeft;
            // Paused, and then with play stopped, 200 frames each leave the time at 2.
            LevelScreen.paused = true;
            for (int step = 0; step < 200; step++)
                level.render(1 / 60f);
            int whilePaused = GameState.timeLeft;
            LevelScreen.paused = false;
            GameState.inPlay = false;
            for (int step = 0; step < 200; step++)
                level.render(1 / 60f);
            int whileNotPlaying = GameState.timeLeft;
            GameState.inPlay = true;
            GameState.timeLeft = 0;
            // At zero, the fail window must open within 61 frames.
            for (int step = 0; step < 61 && !level.failWindow.hasParent(); step++)
                level.render(1 / 60f);
            return new int[] {afterSixty, afterSixtyOne, whilePaused, whileNotPlaying, level.failWindow.hasParent() ? 1 : 0};
        });
        assertEquals(3, seen[0]);
        assertEquals(2, seen[1]);
        assertEquals(2, seen[2]);
        assertEquals(2, seen[3]);
        assertEquals(1, seen[4]);
    }

    /** Holds a pull on the handle that aims the ball at the point, lets a frame draw, then lets go. */
    static BodyData aimedAt(LevelBuilder builder, float fromX, float fromY, float x, float y) throws Exception {
        run(() -> builder.ball.moveTo(fromX, fromY));
        float[] points = pullAwayFrom(x, y, 100);
        DesktopGame.hold(points[0], points[1], points[2], points[3]);
        // Gives the game time to draw a frame while the handle is held.
        Thread.sleep(200);
        return on(() -> {
            assertTrue(builder.ball.aiming);
            // hitBody is private, so it is read through reflection, then cleared so that the next
            // aim does not read a stale value.
            java.lang.reflect.Field hit = AimBall.class.getDeclaredField("hitBody");
            hit.setAccessible(true);
            BodyData aimed = (BodyData) hit.get(builder.ball);
            hit.set(builder.ball, null);
            // Let go while paused: the shot is called off.
            LevelScreen.paused = true;
            Gdx.input.getInputProcessor().touchUp(0, 0, 0, 0);
            LevelScreen.paused = false;
            return aimed;
        });
    }

    @Test
    public void theAimLineStopsAtAHoleBouncesOffAWallAndGoesThroughATeleporter() throws Exception {
        LevelBuilder builder = open(60);
        // On level 60, aiming up from (600, 540) stops at a black hole. Aiming left from (900,
        // 300) finds no hole. Aiming left from (900, 595) reaches a teleporter.
        assertSame(ObjectType.blackhole, aimedAt(builder, 600, 540, 600, 595).type);
        assertNull(aimedAt(builder, 900, 300, 700, 300));
        assertSame(ObjectType.teleporthole, aimedAt(builder, 900, 595, 775, 595).type);
        assertFalse(builder.ball.aiming);
        // None of the three aims fired the ball.
        assertEquals(0, on(() -> builder.ballBody.getLinearVelocity().len()), 0);
    }

    /** Puts the ball at a stage point moving at the given speed, takes one physics step. */
    static List<ContactRecord> stepWithBallAt(LevelBuilder builder, float x, float y, float vx, float vy) {
        // Only contacts from this one step are returned.
        builder.pendingContacts.clear();
        // Stage points are turned into world units by multiplying by 0.02.
        builder.ballBody.setTransform(x * 0.02f, y * 0.02f, 0);
        builder.ballBody.setLinearVelocity(vx, vy);
        // One step of 1/60 s, with 8 velocity and 3 position iterations.
        GameContext.world.step(1 / 60f, 8, 3);
        return new ArrayList<ContactRecord>(List.of(builder.pendingContacts.toArray(ContactRecord.class)));
    }

    @Test
    public void contactsAreSortedIntoHolesAndWallsMakeASound() throws Exception {
        LevelBuilder builder = open(8);
        List<Float> volumes = new ArrayList<Float>();
        Sound ballSound = GameContext.ballSound;
        // Records the volume, the first argument of each play call, and returns 0 for every call.
        GameContext.ballSound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("play"))
                        volumes.add((Float) args[0]);
                    return 0L;
                });
        try {
            Object[] seen = on(() -> {
                LevelScreen.paused = true;
                // Moving left from (68, 50) on level 8 gives one target-hole contact with the ball
                // body as bodyA, and from (663, 612) one black-hole contact.
                List<ContactRecord> target = stepWithBallAt(builder, 68, 50, -2, 0);
                List<ContactRecord> blackHole = stepWithBallAt(builder, 663, 612, -2, 0);
                // Against the right border at speed 4, no hole contact is recorded, but a sound
                // plays at volume 4 / dragRange.
                List<ContactRecord> border = stepWithBallAt(builder, builder.screenWidth - 14, 400, 4, 0);
                builder.pendingContacts.clear();
                return new Object[] {target, blackHole, border};
            });
            List<?> target = (List<?>) seen[0], blackHole = (List<?>) seen[1], border = (List<?>) seen[2];
            assertEquals(1, target.size());
            assertSame(ObjectType.targethole, ((ContactRecord) target.get(0)).type);
            assertSame(builder.ballBody, ((ContactRecord) target.get(0)).bodyA);
            assertEquals(1, blackHole.size());
            assertSame(ObjectType.blackhole, ((ContactRecord) blackHole.get(0)).type);
            assertEquals(0, border.size());
            // The sound may be played after the step, so the test waits up to two seconds for it.
            waitFor(() -> !volumes.isEmpty(), 2);
            assertEquals(4 / DragHandle.dragRange, volumes.get(0), 0.01f);
        } finally {
            // The real sound is put back even when an assertion fails.
            GameContext.ballSound = ballSound;
        }
    }

    @Test
    public void aTeleporterSendsTheBallOutOfItsPartnerAtTheSameVelocity() throws Exception {
        LevelBuilder builder = open(60);
        Vector2[] seen = on(() -> {
            LevelScreen.paused = true;
            // Moving right at speed 3 into the teleporter at (757, 595) on level 60.
            List<ContactRecord> entered = stepWithBallAt(builder, 757, 595, 3, 0);
            assertEquals(1, entered.size());
            assertSame(ObjectType.teleporthole, entered.get(0).type);
            // Processing the contact moves the ball and freezes it.
            builder.processContacts();
            assertTrue(builder.ball.frozen);
            return new Vector2[] {builder.ballBody.getPosition().cpy(), builder.ballBody.getLinearVelocity().cpy()};
        });
        // Out of the red partner at (535, 595), one ball and one teleporter radius along the way in.
        assertTrue(seen[0].toString(), seen[0].epsilonEquals(570 * 0.02f, 595 * 0.02f, 0.001f));
        // While frozen the ball has no velocity.
        assertEquals(0, seen[1].len(), 0);
        // The hop runs while physics stays paused; then the entry velocity is given back.
        waitFor(() -> !builder.ball.frozen, 3);
        assertTrue(on(() -> builder.ballBody.getLinearVelocity().epsilonEquals(3, 0, 0.001f)));
    }
}
