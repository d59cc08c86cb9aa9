/*
 * On-screen pull control for the ball. DragHandleListener fills its touch state: a press near the
 * centre sets pullDistance, pullAngle and pullDir, which AimBall reads to aim and to place its
 * pusher, while a press farther out moves the whole control. A translucent ball sprite marks the
 * pull point, and two hint bubbles can be shown until the first drag. The static sizes are shared
 * by all instances and read by the listener.
 */
package com.ralvivio.strikeball.level;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.level2.Screens;

public final class DragHandle extends SpriteActor {
    /**
     * Static initialisers run in textual order, so bubbleRadius is set before the static block
     * computes dragRange from it.
     */
    public static float bubbleRadius = 8.0F;
    public static float bubbleSize;
    public static float dragRadius;
    public static float dragRange;
    public static float launchPower;
    public static float returnTime;
    public static float minPullDistance;
    public boolean pressed;
    public AimBall ballOwner;
    public SpriteActor ballSprite;
    public SpriteActor dragBubble;
    public SpriteActor circleBubble;
    float pullDistance;
    float pullAngle;
    Vector2 touchLocal;
    Vector2 dragVector;
    Vector2 pullDir;
    Vector2 launchPoint;
    Vector2 touchStage;
    Vector2 touchDownPosition;
    Vector2 stageDelta;
    Vector2 launchVel;
    int touchCount;

    public DragHandle(TextureRegion region, AimBall ball) {
        super(region);
        this.ballOwner = ball;
        this.ballSprite = new SpriteActor(GameContext.skin.getRegion("ball"));
        this.dragBubble = new SpriteActor(GameContext.skin.getRegion("balldragbubble"));
        this.circleBubble = new SpriteActor(GameContext.skin.getRegion("circledragbubble"));
        this.ballSprite.setColor(1.0F, 1.0F, 1.0F, 0.7F);
        this.ballSprite.ignoreTouch = true;
        this.setColor(0.0F, 1.0F, 0.0F, 0.3F);
        this.touchLocal = new Vector2();
        this.dragVector = new Vector2();
        this.pullDir = new Vector2();
        this.touchStage = new Vector2();
        this.launchPoint = new Vector2();
        this.touchDownPosition = new Vector2();
        this.stageDelta = new Vector2();
        this.launchVel = new Vector2();
        this.addListener(new DragHandleListener(this));
        this.ballSprite.setWidth(bubbleSize);
        this.ballSprite.setHeight(bubbleSize);
        this.setWidth(dragRange * 2.0F);
        this.setHeight(dragRange * 2.0F);
        this.dragBubble.ignoreTouch = true;
        this.dragBubble.centered = true;
        this.circleBubble.ignoreTouch = true;

        Screens.levelScreen.rootGroup.addActor(this);
        Screens.levelScreen.rootGroup.addActor(this.ballSprite);
        // Starts in the top-right corner; with dragRange 160 and bubbleSize 20 the origin sits 180
        // px in from the right and top edges, and hit treats that origin as the control's centre.
        this.setPosition(GameContext.stage.getWidth() - dragRange - bubbleSize, GameContext.stage.getHeight() - dragRange - bubbleSize);
    }

    public final void showBubbles() {
        // Hint bubbles sit to the left of and below the control; the listener removes them on the
        // first drag.
        this.dragBubble.setPosition(this.getX() - 75.0F, this.getY());
        this.circleBubble.setPosition(this.getX() - 80.0F,
                this.getY() - dragRange - (this.circleBubble.getHeight() / 2.0F) + 20.0F);
        Screens.levelScreen.rootGroup.addActor(this.dragBubble);
        Screens.levelScreen.rootGroup.addActor(this.circleBubble);
    }

    public final void applyPull() {
        // Called from AimBall.act while the ball moves. reach adds the gap that keeps pusher and
        // ball edges touching: pullDistance 100, a 30 px ball and a 40 px pusher give 135 px.
        if (this.pressed && this.pullDistance > minPullDistance) {
            float reach = this.pullDistance + (this.ballOwner.getWidth() + this.ballOwner.pusher.getWidth()) / 2.0F;
            this.ballOwner.pusher.setPosition(this.ballOwner.getX() + reach * this.pullDir.x,
                    this.ballOwner.getY() + reach * this.pullDir.y);
            this.ballOwner.pusher.snapAngle(this.pullAngle);
        }
    }

    public final Actor hit(float x, float y, boolean touchable) {
        // Touches count within ±dragRange (160 px) of the origin, a larger area than the
        // ±dragRadius (50 px) aiming zone.
        return this.getTouchable() != Touchable.enabled ? null : (x > -dragRange && x < dragRange && y > -dragRange && y < dragRange ? this : null);
    }

    public final boolean remove() {
        // The marker sprite is its own actor in the root group, so it is removed along with the
        // handle.
        this.ballSprite.remove();
        return super.remove();
    }

    public final void setPosition(float x, float y) {
        // ballSprite is null until the constructor assigns it, so a call made during superclass
        // construction skips it.
        if (this.ballSprite != null) {
            this.ballSprite.setPosition(x, y);
        }

        super.setPosition(x, y);
    }

    public final void setVisible(boolean visible) {
        super.setVisible(visible);
        if (this.ballSprite != null) {
            this.ballSprite.setVisible(visible);
        }

    }

    static {
        bubbleSize = 20.0F;
        dragRadius = 50.0F;
        // 20 × 8 = 160 px, the half-size of the control.
        dragRange = bubbleSize * bubbleRadius;
        launchPower = 15.0F;
        returnTime = 0.1F;
        minPullDistance = 5.0F;
    }
}
