/*
 * Runs after the level-select group has slid off. It detaches that group from the stage and clears
 * Screens.transitioning.
 */
package com.ralvivio.strikeball.level2;

final class MenuTransitionEndRunnable implements Runnable {
    final MenuTransitionListener listener;

    MenuTransitionEndRunnable(MenuTransitionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.owner.rootGroup.remove();
        Screens.transitioning = false;
    }
}
