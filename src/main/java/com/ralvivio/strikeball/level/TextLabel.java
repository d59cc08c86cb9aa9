package com.ralvivio.strikeball.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralvivio.strikeball.ads.GameContext;

/**
 * Draws a single string with a font from the skin, placed so that its baseline is at the actor's
 * position.
 */
public class TextLabel extends Actor {
    public BitmapFont font;
    public String label;
    public Color tint;
    public String fontName;

    public TextLabel() {
        this("default-font");
    }

    public TextLabel(String fontName) {
        this.fontName = fontName;
        this.font = GameContext.skin.getFont(fontName);
        this.label = "";
    }

    public final String getFontName() {
        return this.fontName;
    }

    public final void setTint(Color tint) {
        this.tint = tint;
        // The font object comes from the shared skin, so every label that uses the same font sets
        // its own tint again when it draws.
        this.font.setColor(tint);
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public void draw(Batch batch, float parentAlpha) {
        if (this.tint != null)
            this.font.setColor(this.tint);
        this.font.draw(batch, this.label, this.getX(), this.getY());
    }
}
