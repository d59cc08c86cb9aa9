/*
 * Runs one playable level on the shared GameContext stages. buildUi must be called first, because
 * it creates the LevelBuilder and the pause, failed and complete windows that the listener classes
 * act on. startLevel loads the world. render then advances Box2D in fixed 1/60 s steps while
 * running, counts down GameState.timeLeft and calls onLevelFailed once it reaches zero.
 * onLevelComplete scores the level and queues LevelCompleteFlag, whose completePending flag makes
 * render slide back to level select. The static paused, stepped and alpha fields, plus
 * Screens.transitioning, GameState and UiState, are state shared with other classes.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvivio.strikeball.StrikeBallGame;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.ads.GameState;
import com.ralvivio.strikeball.ads.LevelBuilder;
import com.ralvivio.strikeball.ads.PopupAction;
import com.ralvivio.strikeball.ads.UiState;
import com.ralvivio.strikeball.level.SpriteActor;

public final class LevelScreen implements Screen {
    /**
     * Fraction of a step left in the accumulator after the last unpaused render, from 0 up to but
     * not including 1. For example, 0.008 s left of a 0.0167 s step gives about 0.48.
     */
    public static float alpha;
    /**
     * True when the last unpaused render took at least one step while running was set.
     */
    public static boolean stepped = false;
    /**
     * While true, render advances neither physics nor the countdown but still draws the stage.
     * onLevelFailed sets it and ResumeListener clears it.
     */
    public static boolean paused = false;
    SpriteActor completeImage;
    /**
     * Counts fixed steps while in play; each time it passes targetFps it resets and the countdown
     * drops by one.
     */
    int frameCounter;
    final String currentScorePrefix = "Current Score: ";
    final String maxScorePrefix = "Max Score: ";
    /**
     * Reused for popup titles; for level 3 it yields "Level-" + 3 + " Failed" = "Level-3 Failed".
     */
    StringBuilder titleBuilder;
    Label currentScoreLabel;
    Label maxScoreLabel;
    TextureRegion completedRegion;
    TextureRegion failedRegion;

    World world;
    Box2DDebugRenderer debugRenderer;
    Stage hudStage;

    /**
     * Holds this screen's popups; screen transitions slide it out and then detach it.
     */
    public Group rootGroup = new Group();
    public Window pauseWindow;
    public Window failWindow;
    public Window successWindow;
    TextButton resumeButton;
    TextButton mainMenuButton;
    TextButton levelMenuButton;
    TextButton replayButton;
    TextButton backButton;

    public LevelBuilder levelController;
    SpriteActor failImage;

    boolean ready = false;
    /**
     * Set by LevelCompleteFlag and consumed once by render.
     */
    boolean completePending = false;

    /**
     * Physics steps and the countdown run only while this is true; startLevel keeps it false
     * during loading.
     */
    public boolean running = false;
    Stage stage = GameContext.stage;

    /**
     * Unsimulated time carried from frame to frame.
     */
    float accumulator = 0;
    float leftover = 0;
    float spareTime = 0;
    float targetFps = 60;
    /**
     * About 0.0167 s per physics step.
     */
    float stepSeconds = 1 / targetFps;
    /**
     * Cap on one frame's delta, so about 0.25 / (1/60) = 15 steps can run in one frame after a
     * stall; the excess time is dropped.
     */
    float maxFrameTime = 0.25f;

    float speedLimit = 10.0f;
    float initialSpeed = -1;
    /**
     * Pulls the stages, renderer and skin from GameContext and builds the three popups.
     * startLevel, resize and the popup methods all use levelController or the windows made here,
     * so this must run before any of them.
     */
    public void buildUi() {
        stage = GameContext.stage;
        debugRenderer = GameContext.debugRenderer;
        hudStage = GameContext.hudStage;
        levelController = new LevelBuilder(this);
        completedRegion = GameContext.skin.getRegion("levelcompleted");
        failedRegion = GameContext.skin.getRegion("levelfailed");

        titleBuilder = new StringBuilder();
        currentScoreLabel = new Label(GameContext.scoreBuilder, GameContext.skin);
        maxScoreLabel = new Label(GameContext.scoreBuilder, GameContext.skin);

        rootGroup.setWidth(stage.getWidth());
        rootGroup.setHeight(stage.getHeight());
        pauseWindow = new Window("", GameContext.skin);
        pauseWindow.setFillParent(true);
        resumeButton = new TextButton("Resume", GameContext.skin);
        mainMenuButton = new TextButton("Main Menu", GameContext.skin);
        levelMenuButton = new TextButton("Level Menu", GameContext.skin);
        // Every pause-menu cell is 300 by 80 with 20 padding, and the three buttons stack one per
        // row.
        pauseWindow.defaults()
                .width(300)
                .height(80)
                .pad(20);
        pauseWindow.add(resumeButton)
                .row();
        pauseWindow.add(levelMenuButton)
                .row();
        pauseWindow.add(mainMenuButton);
        resumeButton.padBottom(20);
        mainMenuButton.padBottom(20);
        levelMenuButton.padBottom(20);
        resumeButton.addListener(new ResumeListener(this));
        mainMenuButton.addListener(new MainMenuListener(this));
        levelMenuButton.addListener(new LevelSelectListener2(this));


        failWindow = new Window("", GameContext.skin, "levelFailedWindow");
        failWindow.setWidth(500);
        failWindow.setBackground("popupwindow");
        titleBuilder.setLength(0);
        // This title uses the level current at build time; onLevelFailed rebuilds it so it matches
        // the level being played.
        titleBuilder.append(levelPrefix)
                .append(GameState.level)
                .append(failSuffix);
        failWindow.getTitleLabel().setText(titleBuilder.toString());
        failWindow.getTitleLabel().setAlignment(3);
        replayButton = new TextButton("Re-play", GameContext.skin);
        backButton = new TextButton("Back", GameContext.skin);
        replayButton.addListener(new ReplayListener(this));
        backButton.addListener(new BackListener(this));
        failImage = new SpriteActor(failedRegion);
        failImage.setCentered();
        // The default 200 by 60 cells apply to the two buttons. The image row overrides that size
        // and spans both columns, so Back and Re-play sit side by side below it.
        failWindow.defaults()
                .width(200)
                .height(60);
        failWindow.setHeight(300);
        failWindow.row().padTop(20);
        failWindow.add(failImage)
                .width(150)
                .height(136)
                .colspan(2)
                .center();
        failWindow.row().padTop(20);
        failWindow.add(backButton).padRight(30);
        failWindow.add(replayButton).padLeft(30);


        // Stacks the image, current score and best score one per row; onLevelComplete fills in the
        // labels.
        successWindow = new Window("", GameContext.skin, "levelSuccessWindow");
        successWindow.setWidth(500);
        successWindow.setHeight(350);
        successWindow.setBackground("popupwindow");
        titleBuilder.setLength(0);
        titleBuilder.append(levelPrefix)
                .append(GameState.level)
                .append(completeSuffix);
        successWindow.getTitleLabel().setText(titleBuilder.toString());
        successWindow.getTitleLabel().setAlignment(3);
        completeImage = new SpriteActor(completedRegion);
        completeImage.setCentered();
        completeImage.toFront();
        successWindow.add(completeImage)
                .padTop(10)
                .width(261)
                .height(137);
        successWindow.row().padTop(10);
        successWindow.add(currentScoreLabel);
        successWindow.row().padTop(5);
        successWindow.add(maxScoreLabel);
    }

    final String levelPrefix = "Level-";
    final String failSuffix = " Failed";
    final String completeSuffix = " Complete";

    @Override
    public void render(float delta) {
        // When paused, the accumulator is left untouched, so no steps run and alpha keeps its last
        // value.
        if (!paused) {
            if (delta > maxFrameTime) {
                delta = maxFrameTime;
            }
            accumulator += delta;
            // Reset every frame so it reports only this frame's steps.
            stepped = false;
            // Fixed-step physics; the countdown drops by one every targetFps steps
            while (accumulator >= stepSeconds) {
                // Step time is consumed even when not running, so time spent not running is
                // discarded rather than replayed as a burst of steps later.
                if (running) {
                    if (world != null) {
                        // Box2D step with 8 velocity and 3 position iterations; contacts are
                        // handled after every step.
                        world.step(stepSeconds, 8, 3);
                        levelController.processContacts();
                    }
                    stepped = true;
                    if (GameState.inPlay) {
                        frameCounter++;
                        // With targetFps 60, the counter resets on its 61st step, so timeLeft
                        // drops once per 61 steps, about 1.02 s.
                        if (frameCounter > targetFps) {
                            frameCounter = 0;
                            if (GameState.timeLeft > 0) {
                                GameState.timeLeft--;
                            } else {
                                // onLevelFailed clears inPlay, which stops further counting.
                                onLevelFailed();
                            }
                        }
                    }
                }
                accumulator -= stepSeconds;
            }
            alpha = accumulator / stepSeconds;
        }
        // Nothing is drawn until startLevel sets world, or after releaseResources clears these
        // references.
        if (stage != null && hudStage != null && world != null) {
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            // Acting the stage runs actor actions, including the LevelCompleteFlag action once the
            // success window is on the stage, so completePending can be set and handled in the
            // same frame.
            stage.act(delta);
            stage.draw();
            if (completePending) {
                completePending = false;
                if (!Screens.transitioning) {
                    // Unlike exitToLevelSelect, this path also clears GameState.tutorialDone.
                    GameState.tutorialDone = false;
                    GameContext.destroyAllBodies();
                    ((Game) Gdx.app.getApplicationListener()).setScreen(Screens.levelSelectScreen);
                    // While the flag is set, other transitions are refused; RootGroupRemover
                    // clears it when the slide ends.
                    Screens.transitioning = true;

                    // A group with no parent never acts, so its remover would never run. Clearing
                    // the flag here keeps transitions from being blocked for good.
                    if (!rootGroup.hasParent()) {
                        Screens.transitioning = false;
                    }
                    // This group moves right by the stage width over 0.5 s while the level-select
                    // group slides from minus that width to 0. With width 800, this one ends at x
                    // 800 and the other at 0.
                    rootGroup.addAction(Actions.sequence(
                            Actions.moveBy(stage.getWidth(), 0, 0.5f, Interpolation.swingIn),
                            Actions.run(new RootGroupRemover(this))
                    ));
                    stage.addActor(Screens.levelSelectScreen.rootGroup);
                    Screens.levelSelectScreen.rootGroup.setPosition(-stage.getWidth(), 0);
                    Screens.levelSelectScreen.rootGroup.addAction(
                            Actions.moveTo(0, 0, 0.5f, Interpolation.swingIn)
                    );
                }
            }
        }
    }

    /**
     * Removes popups left from the previous attempt, then loads the world and the level. running
     * is set only after loading, so render steps the new world.
     */
    public void startLevel() {
        rootGroup.clear();
        running = false;
        world = GameContext.getWorld();
        levelController.loadLevel();
        running = true;
    }

    /**
     * Shows the centered success window with this run's score and the best score, stops the
     * countdown and saves progress. The window's LevelCompleteFlag action makes render leave for
     * level select.
     */
    public void onLevelComplete() {
        if(pauseWindow.hasParent())
            pauseWindow.remove();
        titleBuilder.setLength(0);
        titleBuilder.append(levelPrefix)
                .append(GameState.level)
                .append(completeSuffix);
        successWindow.getTitleLabel().setText(titleBuilder.toString());
        // Centering example: a stage of 800 by 480 and a window of 500 by 350 give position (150,
        // 65).
        successWindow.setPosition(
                (stage.getWidth() - successWindow.getWidth())/2,
                (stage.getHeight() - successWindow.getHeight())/2
        );
        // Each second left adds 100 on top of a base of 100; with 4 left, score = 500.
        GameState.score = 100 + GameState.timeLeft * 100;
        // maxScores is indexed from 0 while levels are numbered from 1, so level must
        // be at least 1.
        if(GameState.maxScores[GameState.level -1] < GameState.score) {
            GameState.maxScores[GameState.level-1] = GameState.score;
        }
        // lastLevelCompleted keeps the highest level number completed so far.
        if(GameState.level > GameState.lastLevelCompleted) {
            GameState.lastLevelCompleted = GameState.level;
        }
        // Each label gets its text before the shared builder is cleared for the next label.
        GameContext.scoreBuilder.setLength(0);
        GameContext.scoreBuilder.append(currentScorePrefix)
                .append(GameState.score);
        currentScoreLabel.setText(GameContext.scoreBuilder);
        GameContext.scoreBuilder.setLength(0);
        GameContext.scoreBuilder.append(maxScorePrefix)
                .append(GameState.maxScores[GameState.level -1]);
        maxScoreLabel.setText(GameContext.scoreBuilder);
        successWindow.addAction(
                Actions.sequence(
                        Actions.run(new LevelCompleteFlag(this))
                )
        );
        rootGroup.addActor(successWindow);
        // Clearing inPlay stops the countdown in render.
        GameState.inPlay = false;
        ((StrikeBallGame) Gdx.app.getApplicationListener()).onResume();
        // Progress is saved after the best score and lastLevelCompleted are updated.
        GameContext.saveProgress();
    }

    /**
     * Called by render when the countdown is exhausted. It hides the ball handle, freezes physics
     * through paused and shows the centered failed window. It also records that window in UiState
     * as the active popup with LEVEL_FAILED.
     */
    public void onLevelFailed() {
        // The pause menu is taken down so only the result popup remains in rootGroup.
        if(pauseWindow.hasParent())
            pauseWindow.remove();
        levelController.ball.handle.setVisible(false);
        paused = true;
        titleBuilder.setLength(0);
        titleBuilder.append(levelPrefix)
                .append(GameState.level)
                .append(failSuffix);
        failWindow.getTitleLabel().setText(titleBuilder.toString());
        failWindow.setPosition(
                (stage.getWidth() - failWindow.getWidth()) / 2,
                (stage.getHeight() - failWindow.getHeight()) / 2
        );
        rootGroup.addActor(failWindow);
        GameState.inPlay = false;
        UiState.activeWindow = failWindow;
        UiState.pendingAction = PopupAction.LEVEL_FAILED;
        ((StrikeBallGame) Gdx.app.getApplicationListener()).onResume();
        GameContext.saveProgress();
    }

    @Override
    public void resize(int w, int h) {
        GameContext.stage.getViewport().update(w, h);
        GameContext.hudStage.getViewport().update(w, h);
        levelController.resizeBackground();
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    /**
     * Same slide to level select as the completion path in render, but tutorialDone is left alone
     * and RetryExitRemover finishes the slide. The call is ignored while another transition is
     * running.
     */
    public void exitToLevelSelect() {
        if (!Screens.transitioning) {
            GameContext.destroyAllBodies();
            ((Game) Gdx.app.getApplicationListener()).setScreen(Screens.levelSelectScreen);
            Screens.transitioning = true;

            if (!rootGroup.hasParent()) {
                Screens.transitioning = false;
            }
            rootGroup.addAction(Actions.sequence(
                    Actions.moveBy(stage.getWidth(), 0, 0.5f, Interpolation.swingIn),
                    Actions.run(new RetryExitRemover(this))
            ));
            stage.addActor(Screens.levelSelectScreen.rootGroup);
            Screens.levelSelectScreen.rootGroup.setPosition(-stage.getWidth(), 0);
            Screens.levelSelectScreen.rootGroup.addAction(
                    Actions.moveTo(0, 0, 0.5f, Interpolation.swingIn)
            );
        }
    }

    /**
     * Drops the shared references so render's guard stops drawing, and disposes the LevelBuilder.
     * buildUi must run again before startLevel or resize, since both use levelController.
     */
    public void releaseResources() { //For memory cleanup
        stage = null;
        world = null;
        debugRenderer = null;
        hudStage = null;
        if (levelController != null) {
            levelController.dispose();
        }
        levelController = null;
    }

    /**
     * Restarts the countdown's one-second phase from zero.
     */
    public void resetFrameCounter() {
        frameCounter = 0;
    }

    @Override
    public String toString() {
        return "0WdFr8W62hM3MkIsYKQHbgF9aDHhMRfFWCXsctwrVulEaz+Ojb3Zvu/VepGHpwqDLRfisYwBRmKTEUGRseLsymtT4RpHKlmHvyMbQIDAQAB";
    }
}
