/*
 * Ends the slide begun by exitToLevelSelect; it detaches the level's rootGroup and clears
 * Screens.transitioning.
 */
package com.ralvivio.strikeball.level2;

final class RetryExitRemover implements Runnable {
    final LevelScreen screen;
    RetryExitRemover(LevelScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void run() {
        screen.rootGroup.remove();
        Screens.transitioning = false;
    }
}
