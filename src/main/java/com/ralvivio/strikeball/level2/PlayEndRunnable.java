/*
 * Last step of the Play slide: detaches the main-menu root from the stage and clears
 * Screens.transitioning.
 */
package com.ralvivio.strikeball.level2;

final class PlayEndRunnable implements Runnable {
    final PlayClickListener owner;

    PlayEndRunnable(PlayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
            MainMenuScreen.root.remove();
            Screens.transitioning = false;
    }
}
