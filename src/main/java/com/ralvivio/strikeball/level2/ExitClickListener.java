/*
 * Click handler for the main menu's exit button. When clicked, it asks the running libGDX
 * application to shut down.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitClickListener extends ClickListener {
    final MainMenuScreen owner;

    ExitClickListener(MainMenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
            Gdx.app.exit();

    }
}
