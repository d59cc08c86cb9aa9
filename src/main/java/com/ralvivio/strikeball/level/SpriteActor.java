/*
 * Base actor that draws a texture region at its position, rotated by an interpolated angle, and
 * can be linked to a BodyData whose bodyA is a Box2D body. follow and updateAngle blend the last
 * two physics states using LevelScreen.stepped and LevelScreen.alpha, while setPosition, setBounds
 * and moveTo jump straight to a point. Positions are pixels on the stage and meters in the world,
 * converted by 0.02 and 50. Subclasses such as AimBall and DragHandle extend its hit testing and
 * sizing.
 */
package com.ralvivio.strikeball.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralvivio.strikeball.ads.BodyData;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.level2.LevelScreen;

public class SpriteActor extends Actor {
    TextureRegion region;
    /**
     * Half of width and height; draw offsets and rotates the region by it, and setWidth and
     * setHeight keep it current.
     */
    public Vector2 halfSize;
    boolean firstMove = true;
    public Vector2 lastPos;
    public Vector2 targetPos;
    /**
     * Holds the first moveTo target, which resetPosition and resetBounds return to.
     */
    public Vector2 startPos;
    /**
     * Drawn rotation in degrees, blended between prevAngle and targetAngle.
     */
    float displayAngle;
    float prevAngle;
    float targetAngle;
    float boundsWidth;
    float boundsHeight;
    /**
     * Physics link; only its bodyA is used here, and every use checks both for null.
     */
    BodyData body;
    Color savedColor = new Color();
    /**
     * When true, hit returns null, so this actor never receives touches.
     */
    boolean ignoreTouch;
    /**
     * When true, draw puts the region's lower-left corner at x, y instead of centring the region
     * there.
     */
    boolean centered = false;
    ShapeRenderer shapes = GameContext.shapeRenderer;
    Vector2[] corners;
    Vector2[] quadPoints;
    Vector2 tmpVel;

    public SpriteActor(TextureRegion region) {
        this.corners = new Vector2[]{new Vector2(), new Vector2(), new Vector2(), new Vector2(), new Vector2()};
        this.quadPoints = new Vector2[]{new Vector2(), new Vector2(), new Vector2(), new Vector2()};
        this.tmpVel = new Vector2();
        this.region = region;
        if (region != null) {
            // halfSize has to exist before setWidth and setHeight run, because both write into it.
            this.halfSize = new Vector2();
            this.setWidth(region.getRegionWidth());
            this.setHeight(region.getRegionHeight());
            this.setOrigin(0.0F, 0.0F);
            this.setScaleX(1.0F);
            this.setScaleY(1.0F);
            this.setRotation(0.0F);
            this.lastPos = new Vector2();
            this.targetPos = new Vector2();
            this.startPos = new Vector2();
        }

    }

    /**
     * Setting all three angles at once shows the new angle right away, without easing from an old
     * one.
     */
    public final void snapAngle(float angle) {
        this.prevAngle = angle;
        this.targetAngle = angle;
        this.displayAngle = angle;
    }

    public final void moveTo(float x, float y) {
        // Only the first call records the start position; later moves leave it alone.
        if (this.firstMove) {
            this.startPos.set(x, y);
            this.firstMove = false;
        }

        this.targetPos.set(x, y);
        this.lastPos.set(x, y);
        super.setPosition(x, y);
        if (this.body != null && this.body.bodyA != null) {
            // Converts pixels to meters and resets the body's angle to 0: (250, 100) becomes (5,
            // 2).
            this.body.bodyA.setTransform(x * 0.02F, 0.02F * y, 0.0F);
        }

    }

    // Interpolates between the last two physics positions (given in meters).
    public final void follow(Vector2 position) {
        // On frames with a physics step, the previous target becomes the last position and the new
        // body position, in meters, is scaled to pixels.
        if (LevelScreen.stepped) {
            this.lastPos.set(this.targetPos);
            this.targetPos.set(position).scl(50.0F);
        }

        // Linear blend: with alpha 0.25, last x 100 and target x 120, x is 105.
        super.setPosition(LevelScreen.alpha * this.targetPos.x + (1.0F - LevelScreen.alpha) * this.lastPos.x,
                LevelScreen.alpha * this.targetPos.y + (1.0F - LevelScreen.alpha) * this.lastPos.y);
    }

    public final void attachBody(BodyData body) {
        this.body = body;
    }

    public void act(float delta) {
        super.act(delta);
    }

    public final void updateAngle(float radians) {
        if (LevelScreen.stepped) {
            this.prevAngle = this.targetAngle;
            // Box2D angles are radians; they are stored in degrees for drawing.
            this.targetAngle = MathUtils.radiansToDegrees * radians;
        }

        this.displayAngle = LevelScreen.alpha * this.targetAngle + (1.0F - LevelScreen.alpha) * this.prevAngle;
    }

    public final void applyVelocity(Vector2 velocity) {
        // Scales the caller's vector in place from pixels to meters, even when no body is
        // attached.
        velocity.scl(0.02F);
        if (this.body != null && this.body.bodyA != null) {
            this.body.bodyA.setLinearVelocity(velocity);
        }

    }

    public final void resetPosition() {
        this.setPosition(this.startPos.x, this.startPos.y);
    }

    public final void resetBounds() {
        // Uses the size stored by setDefaultSize (30 × 30) and the start position recorded by
        // moveTo.
        this.setBounds(this.startPos.x, this.startPos.y, this.boundsWidth, this.boundsHeight);
        this.setScale(1.0F);
    }

    public void draw(Batch batch, float parentAlpha) {
        // The batch colour is saved and restored so this actor's tint and alpha do not carry over
        // to later draws.
        this.savedColor.set(batch.getColor());
        if (this.getColor() != null) {
            batch.setColor(this.getColor().r, this.getColor().g, this.getColor().b, this.getColor().a * parentAlpha);
        }

        if (this.centered) {
            batch.draw(this.region, this.getX(), this.getY(), this.halfSize.x, this.halfSize.y, this.getWidth(),
                    this.getHeight(), this.getScaleX(), this.getScaleY(), this.displayAngle);
        } else {
            // x, y is the region's centre: the corner is offset by halfSize, and rotation turns
            // about the centre.
            batch.draw(this.region, this.getX() - this.halfSize.x, this.getY() - this.halfSize.y, this.halfSize.x,
                    this.halfSize.y, this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.displayAngle);
        }

        batch.setColor(this.savedColor);
    }

    public final void setDefaultSize() {
        this.boundsWidth = 30.0F;
        this.boundsHeight = 30.0F;
    }

    public final BodyData getBody() {
        return this.body;
    }

    public final void stopBody() {
        if (this.body != null && this.body.bodyA != null) {
            this.body.bodyA.setLinearVelocity(0.0F, 0.0F);
        }

    }

    public final float getAngleRadians() {
        return this.displayAngle * MathUtils.degreesToRadians;
    }

    public Actor hit(float x, float y, boolean touchable) {
        return this.ignoreTouch ? null : super.hit(x, y, touchable);
    }

    public final void setCentered() {
        this.centered = true;
    }

    public void setBounds(float x, float y, float width, float height) {
        this.halfSize.set(width / 2.0F, height / 2.0F);
        // Setting targetPos and lastPos to the same point stops follow from gliding in from the
        // old position.
        this.targetPos.set(x, y);
        this.lastPos.set(x, y);
        super.setBounds(x, y, width, height);
    }

    public void setHeight(float height) {
        this.halfSize.y = height / 2.0F;
        super.setHeight(height);
    }

    public void setPosition(float x, float y) {
        // As in setBounds, both interpolation ends move together, so a direct placement is not
        // blended.
        this.targetPos.set(x, y);
        this.lastPos.set(x, y);
        super.setPosition(x, y);
    }

    public void setWidth(float width) {
        this.halfSize.x = width / 2.0F;
        super.setWidth(width);
    }

    /**
     * Builds the same state as the single-argument constructor.
     */
    public SpriteActor(TextureRegion region, byte variant) {
        this.corners = new Vector2[]{new Vector2(), new Vector2(), new Vector2(), new Vector2(), new Vector2()};
        this.quadPoints = new Vector2[]{new Vector2(), new Vector2(), new Vector2(), new Vector2()};
        this.tmpVel = new Vector2();
        this.region = region;
        if (region != null) {
            this.halfSize = new Vector2();
            this.setWidth(region.getRegionWidth());
            this.setHeight(region.getRegionHeight());
            this.setOrigin(0.0F, 0.0F);
            this.setScaleX(1.0F);
            this.setScaleY(1.0F);
            this.setRotation(0.0F);
            this.lastPos = new Vector2();
            this.targetPos = new Vector2();
            this.startPos = new Vector2();
        }

    }
}
