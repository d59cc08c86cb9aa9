/*
 * Sign In button handler. It forwards the click to the menu's platform services, and does nothing
 * when services is null, as it is off Android.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SignInClickListener extends ClickListener {
    final MainMenuScreen owner;

    SignInClickListener(MainMenuScreen owner) {
        this.owner = owner;
    }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (owner.services != null)
            owner.services.signIn();
    }
}
