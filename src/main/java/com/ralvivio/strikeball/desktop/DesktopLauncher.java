/*
 * Starts the game on desktop by setting GameContext.platform to PC before the game is built, then
 * opening a titled 1280x800 window. No AdsCallbacks is passed. The Lwjgl3Application constructor
 * runs the game loop, so main returns only when the program ends.
 */
package com.ralvivio.strikeball.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ralvivio.strikeball.StrikeBallGame;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.ads.Platform;

/**
 * Desktop start: the game in a 1280x800 window, the size of its viewport.
 */
public final class DesktopLauncher {
    public static void main(String[] args) {
        GameContext.platform = Platform.PC;
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Strike Ball");
        config.setWindowedMode(1280, 800);
        new Lwjgl3Application(new StrikeBallGame(), config);
    }
}
