/*
 * Final step of the Settings slide: detaches the main-menu root from the stage and clears
 * Screens.transitioning.
 */
package com.ralvivio.strikeball.level2;

final class SettingsEndRunnable implements Runnable {
    final SettingsClickListener owner;

    SettingsEndRunnable(SettingsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MainMenuScreen.root.remove();
        Screens.transitioning = false;
    }
}
