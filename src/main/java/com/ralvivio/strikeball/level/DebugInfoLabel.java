/*
 * Draws a two-line status text with the current level and the time left, rebuilt from GameState on
 * every draw.
 */
package com.ralvivio.strikeball.level;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ralvivio.strikeball.ads.GameState;

public final class DebugInfoLabel extends TextLabel {
    String fpsPrefix = "FPS";
    String levelPrefix = "       Level: ";
    String coordsSuffix = ", Coords";
    String commaText = ",";
    String distancePrefix = " Distance:";
    String anglePrefix = " Angle:";
    StringBuffer buffer = new StringBuffer(100);

    public DebugInfoLabel() {
        this("default-font");
    }

    public DebugInfoLabel(String fontName) {
        super(fontName);
        // label holds the separator between level and time, and its leading newline puts the time
        // on a second line.
        this.label = "\nTime Left: ";
    }

    public final void draw(Batch batch, float parentAlpha) {
        // One StringBuffer is cleared and refilled each frame rather than building new strings.
        this.buffer.setLength(0);
        this.buffer.append(this.levelPrefix).append(GameState.level).append(this.label).append(GameState.timeLeft);
        if (this.tint != null)
            this.font.setColor(this.tint);
        this.font.draw(batch, this.buffer, this.getX(), this.getY());
    }
}
