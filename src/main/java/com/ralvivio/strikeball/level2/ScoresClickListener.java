/*
 * Scores button handler. It opens the platform's score display through the menu's services, and
 * does nothing while services is null, as it is off Android.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ScoresClickListener extends ClickListener {
    final MainMenuScreen owner;

    ScoresClickListener(MainMenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (owner.services != null)
            owner.services.showScores();
    }
}
