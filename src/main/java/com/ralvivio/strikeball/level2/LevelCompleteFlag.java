/*
 * Sets completePending so LevelScreen.render leaves for level select after drawing.
 */
package com.ralvivio.strikeball.level2;

final class LevelCompleteFlag implements Runnable {
    final LevelScreen screen;
    LevelCompleteFlag(LevelScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void run() {
        screen.completePending = true;
    }
}
