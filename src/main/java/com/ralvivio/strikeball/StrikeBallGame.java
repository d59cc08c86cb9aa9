/*
 * libGDX Game that loads shared assets, opens on the splash screen and drives ads through an
 * optional AdsCallbacks listener. Host-activity hooks forward to the listener; onResume, onPause
 * and onStop forward only while GameState.soundEnabled is false. setScreen records the current
 * screen in Screens and then chooses the ad calls for that screen. dispose tears down GameContext
 * and the screens once, then exits the process.
 */
package com.ralvivio.strikeball;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.ralvivio.strikeball.ads.AdsCallbacks;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.ads.GameState;
import com.ralvivio.strikeball.level2.LevelScreen;
import com.ralvivio.strikeball.level2.Screens;

public final class StrikeBallGame extends Game {
    /**
     * Guards dispose so teardown and exit run at most once.
     */
    boolean disposed = false;
    /**
     * Null when the no-argument constructor is used; each call on it is null-checked first.
     */
    AdsCallbacks listener;

    public StrikeBallGame() {
    }
    public StrikeBallGame(AdsCallbacks listener) {
        this.listener = listener;
    }


    @Override
    public void create() {
        Gdx.graphics.setVSync(false);
        Gdx.input.setCatchBackKey(true);

        // Assets are loaded before the first screen is set.
        GameContext.loadAssets();
        setScreen(Screens.splashScreen);
    }

    /**
     * Unlike the other hooks, this forwards whatever the value of GameState.soundEnabled.
     */
    public void onStart() {
        if (listener != null)
            listener.onStart();
    }

    public void onResume() {
        if (!GameState.soundEnabled && listener!=null)
            listener.showAds ();
    }

    public void onPause() {
        if (!GameState.soundEnabled && listener!=null)
            listener.hideAds ();
    }

    public void onStop() {
        if (!GameState.soundEnabled && listener!=null)
            listener.onStop ();
    }

    @Override
    public void dispose() {
        if (!disposed) {
            GameContext.dispose();
            Screens.disposeScreens();
            Gdx.app.log("info", "Application Terminated");
            super.dispose();
            // disposed is set before the exit calls, so any later dispose call skips this block.
            disposed = true;
            Gdx.app.exit();
            System.exit(0);
        }
    }

    public AdsCallbacks getListener() {
        return listener;
    }


    @Override
    public void pause() {
        Gdx.app.log("info", "Application Paused");
        super.pause();
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void resize(int width, int height) {
        // called immediately after the application has been created
        // and on each orientation / size change
        super.resize(width, height);
    }

    @Override
    public void resume() {
        super.resume();
    }


    @Override
    public void setScreen(Screen screen) {
        // Recorded before delegating, so Screens.currentScreen already names the new screen while
        // super.setScreen hides the old screen and shows the new one.
        Screens.currentScreen = screen;
        super.setScreen(screen);
        // With the flag set, the listener is told once and the per-screen calls are skipped
        if (GameState.soundEnabled && !GameState.hintShown && listener!=null) {
            listener.removeAds();
            // Once hintShown is true, later calls while soundEnabled is set take the plain return
            // below and make no ad calls.
            GameState.hintShown = true;
            return;
        } else if (GameState.soundEnabled)
            return;

        // Reached only when soundEnabled is false. For example, switching to a LevelScreen calls
        // hideAds, while any other screen calls loadAds and then showAds.
        if (screen instanceof LevelScreen && listener!=null)
            listener.hideAds ();
        else
        if (listener!=null) {
            listener.loadAds ();
            listener.showAds ();
        }
    }

}
