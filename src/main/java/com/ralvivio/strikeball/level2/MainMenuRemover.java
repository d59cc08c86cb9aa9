/*
 * Ends the Main Menu slide by detaching the level's rootGroup and allowing new transitions.
 */
package com.ralvivio.strikeball.level2;

final class MainMenuRemover implements Runnable {
    final MainMenuListener owner;

    MainMenuRemover(MainMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.screen.rootGroup.remove();
        Screens.transitioning = false;
    }
}
