/*
 * Main menu screen. It builds Play, Settings and Exit buttons, plus Scores, Remove Ads and Sign
 * In/Sign Out buttons on Android, inside the static root group that the transition listeners slide
 * on and off the shared stage. buildButtons creates the buttons, attaches a click listener to
 * each, calls layoutButtons and adds the buttons to root. It must run before setSignedIn or
 * layoutButtons, because those read the button fields. render clears the screen to the
 * bgRed/bgGreen/bgBlue colour, then acts and draws the stage shared through GameContext.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ralvivio.strikeball.StrikeBallGame;
import com.ralvivio.strikeball.ads.AdsCallbacks;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.ads.GameState;
import com.ralvivio.strikeball.ads.Platform;

public final class MainMenuScreen implements Screen {
    Stage stage;
    Table table;
    TextButton exitButton;
    TextButton settingsButton;
    TextButton playButton;
    TextButton scoresButton;
    TextButton signInButton;
    TextButton signOutButton;
    TextButton removeAdsButton;
    Dialog adsDialog;
    /**
     * Platform callbacks, set only in the Android branch of buildButtons. It stays null elsewhere,
     * and the Scores, Remove Ads and sign-in listeners check for that.
     */
    AdsCallbacks services;
    /**
     * Static, so this one group is what PlayClickListener, SettingsClickListener,
     * MenuTransitionListener and SplashScreen all move, however many MainMenuScreen instances
     * exist.
     */
    public static Group root = new Group();
    /**
     * Becomes true once buildButtons has finished.
     */
    boolean built = false;
    final String removeAdsText = "Remove Ads";
    float bgRed = 1.0f;
    /**
     * A 0–1 colour component: 165 on the 0–255 scale divided by 255, about 0.647.
     */
    float bgGreen = 165.0f / 255.0f;
    float bgBlue = 0.0f;

    public MainMenuScreen() {
        // Takes the stage shared through GameContext, so GameContext.stage must already exist when
        // this screen is constructed.
        stage = GameContext.stage;
    }

    @Override
    public final void show() {

    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(bgRed, bgGreen, bgBlue, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act advances the slide actions that the transition listeners added, before draw renders
        // the frame.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        // Updates the shared viewport, so the stage width and height read below report the new
        // world size.
        GameContext.stage.getViewport().update(width,height);

        // The background is centred on the stage centre: SpriteActor draws around its position.
        GameContext.backgroundImage.setBounds(stage.getWidth() / 2, stage.getHeight() / 2, stage.getWidth(), stage.getHeight());

        // Keeps root the size of the stage after each resize.
        root.setWidth(stage.getWidth());
        root.setHeight(stage.getHeight());
    }

    /**
     * Shows exactly one of the two sign buttons: Sign Out when signed in, Sign In otherwise. Both
     * exist only after buildButtons has run on Android. remove() on an actor with no parent just
     * returns false, so repeated calls still leave one button shown.
     */
    public final void setSignedIn(boolean value) {
        if (value) {
            signInButton.remove();
            root.addActor(signOutButton);
        } else {
            signOutButton.remove();
            root.addActor(signInButton);
        }
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void dispose() {
    }

    public final void buildButtons() {
        playButton = new TextButton("Play",GameContext.skin);
        settingsButton = new TextButton("Settings", GameContext.skin);
        exitButton = new TextButton("Exit",GameContext.skin);
        playButton.addListener(new PlayClickListener(this));
        settingsButton.addListener(new SettingsClickListener(this));
        exitButton.addListener(new ExitClickListener(this));

        // Scores, Remove Ads and the sign buttons are built only on Android. On other platforms
        // those fields stay null, and the null checks below skip them.
        if (GameContext.platform != null && GameContext.platform == Platform.ANDROID) {
            scoresButton = new TextButton("Scores", GameContext.skin);
            removeAdsButton = new TextButton(removeAdsText, GameContext.skin);
            signInButton = new TextButton("       Sign In", GameContext.skin,"signin");
            signOutButton = new TextButton("  Sign Out", GameContext.skin, "signout");

            // The callback object comes from the running StrikeBallGame. It serves sign-in state,
            // scores and ad removal.
            services = ((StrikeBallGame) Gdx.app.getApplicationListener()).getListener();

            scoresButton.addListener(new ScoresClickListener(this));
            removeAdsButton.addListener(new RemoveAdsClickListener(this));
            signInButton.addListener(new SignInClickListener(this));
            signOutButton.addListener(new SignOutClickListener(this));
        }

        // Runs after every button exists, because the Android layout positions all of them.
        layoutButtons();

        root.addActor(playButton);
        root.addActor(settingsButton);
        // Remove Ads is added only when GameState.soundEnabled is false, which matches the
        // five-row Android layout in layoutButtons.
        if (removeAdsButton != null)
            if (!GameState.soundEnabled)
                root.addActor(removeAdsButton);
        if (scoresButton != null) {
            root.addActor(scoresButton);
        }
        root.addActor(exitButton);
        // Same choice as setSignedIn, based on the current services state. services is always set
        // here, since the same Android branch creates these buttons.
        if (signInButton != null && signOutButton != null) {
            if (services.isSignedIn()) {
                signInButton.remove();
                root.addActor(signOutButton);
            } else {
                signOutButton.remove();
                root.addActor(signInButton);
            }
        }

        root.setWidth(GameContext.stage.getWidth());
        root.setHeight(GameContext.stage.getHeight());

        built = true;
    }

    /**
     * Centres a vertical column on the stage, using playButton's width for every button so they
     * all share its left edge. For example, a 1280-wide stage and a 200-wide play button put every
     * left edge at x = (1280 - 200) / 2 = 540. Each row's y is an offset from half the stage
     * height.
     */
    public final void layoutButtons() {
        float screenWidth = GameContext.stage.getWidth();
        float screenHeight = GameContext.stage.getHeight();

        // Android uses four rows at +130, +40, -40 and -140. When Remove Ads is shown it takes
        // -140 and Exit moves down to -230.
        if (GameContext.platform == Platform.ANDROID) {
            if (GameState.soundEnabled) {
                playButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 + 130.0f);
                settingsButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 + 40.0f);
                scoresButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 - 40.0f);
                exitButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 - 140.0f);
                // The sign buttons sit at a fixed (100, 50), whatever the stage size.
                signInButton.setPosition(100.0f, 50.0f);
                signOutButton.setPosition(100.0f, 50.0f);
            } else {
                playButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 + 130.0f);
                settingsButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 + 40.0f);
                scoresButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 - 40.0f);
                removeAdsButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 - 140.0f);
                exitButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 - 230.0f);
                signInButton.setPosition(100.0f, 50.0f);
                signOutButton.setPosition(100.0f, 50.0f);
            }
        } else {
            // Other platforms use three rows at +130, +40 and -40. The Android-only fields are
            // null here and are not touched.
            playButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 + 130.0f);
            settingsButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 + 40.0f);
            exitButton.setPosition((screenWidth - playButton.getWidth()) / 2, screenHeight / 2 - 40.0f);
        }

    }

    /**
     * Drops the stage, table and base button references. The Android buttons, services and the
     * static root keep theirs.
     */
    public final void release() {
        stage = null;
        table = null;
        exitButton = null;
        settingsButton = null;
        playButton = null;
    }

    @Override
    public final String toString() {
        return "qEV5xtxZJe1GlAV4Q1NVYxI/32UdKSLpC7V9M81/ZWyilzuC90eyKtTF2SkZTFtq0ed4g52/CJpcEoNtUBmIf0l9MF+di0q";
    }
}
