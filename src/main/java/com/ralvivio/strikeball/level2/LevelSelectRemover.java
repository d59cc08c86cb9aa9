/*
 * Runs at the end of the Level Menu slide; it detaches the level's rootGroup and allows new screen
 * transitions.
 */
package com.ralvivio.strikeball.level2;

final class LevelSelectRemover implements Runnable {
    final LevelSelectListener2 owner;

    LevelSelectRemover(LevelSelectListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.screen.rootGroup.remove();
        Screens.transitioning = false;
    }
}
