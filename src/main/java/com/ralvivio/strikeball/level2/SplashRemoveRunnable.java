/*
 * Detaches the splash screen's group from the stage once its slide-out action has finished.
 */
package com.ralvivio.strikeball.level2;

final class SplashRemoveRunnable implements Runnable {
    final SplashScreen owner;

    SplashRemoveRunnable(SplashScreen owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        owner.group.remove();
    }
}
