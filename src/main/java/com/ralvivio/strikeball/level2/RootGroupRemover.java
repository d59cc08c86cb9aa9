/*
 * Ends the slide that render starts for completePending; it detaches rootGroup and clears
 * Screens.transitioning.
 */
package com.ralvivio.strikeball.level2;

final class RootGroupRemover implements Runnable {
    final LevelScreen screen;
    RootGroupRemover(LevelScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void run() {
        screen.rootGroup.remove();
        Screens.transitioning = false;
    }
}
