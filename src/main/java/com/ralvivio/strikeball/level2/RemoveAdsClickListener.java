/*
 * Remove Ads button handler. With platform services present, it asks them to remove ads. Without
 * services, it shows the menu's adsDialog on the shared stage instead.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvivio.strikeball.ads.GameContext;

final class RemoveAdsClickListener extends ClickListener {
    final MainMenuScreen owner;

    RemoveAdsClickListener(MainMenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (owner.services == null) {
            owner.adsDialog.show(GameContext.stage);
        } else
            owner.services.removeAds();
        super.clicked(event, x, y);
    }
}
