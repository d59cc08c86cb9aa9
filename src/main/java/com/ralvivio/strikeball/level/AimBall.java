/*
 * Player ball actor: it copies its Box2D body's position and angle each frame, treats very slow
 * movement as rest, reports level failure once when it rests with no time left, and draws a
 * preview of the shot while the drag handle is pulled. The preview comes from ray casts in
 * predictShot, which read the DragHandle's pullDir and collect hits through RayCastHandler, giving
 * a straight path, one reflection off an obstacle, or a jump through a teleport hole. Stage
 * positions are in pixels and world positions in meters, at 50 pixels per meter, so results are
 * scaled between the two.
 */
package com.ralvivio.strikeball.level;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ralvivio.strikeball.ads.BodyData;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.ads.GameState;
import com.ralvivio.strikeball.ads.ObjectType;
import com.ralvivio.strikeball.level2.Screens;

public final class AimBall extends SpriteActor {
    /**
     * Cleared by act once the body comes to rest and set again as soon as it moves.
     */
    public boolean moving = true;
    public boolean aiming;
    /**
     * While true, act leaves the body and these flags alone, and ReturnCallback does not apply the
     * launch velocity.
     */
    public boolean frozen;
    public boolean dragging = false;
    /**
     * Selects two edge rays drawn only as dashes instead of the single centre ray drawn with
     * beads.
     */
    public boolean sideOffset = false;
    /**
     * Latches after the first failure report, so onLevelFailed is called once even though act runs
     * every frame.
     */
    public boolean stopped = false;
    final float dragScale = 2.5F;
    final float maxPull = 10.0F;
    final float aimLength = 10.0F;
    final float stopSpeed = 0.1F;
    final int dotStep = 1;
    float hitRadius = 0.0F;
    final float aimReach = 40.0F;
    final float teleportReach = 4.0F;
    float dashLength = 10.0F;
    float speed;
    float halfWidth;
    float halfWidthMeters;
    int bounceCount = 0;
    int maxBounces = 1;
    float bounceDamping = 0.1F;
    Vector2 velocity;
    BodyData hitBody;
    /**
     * Paddle sprite placed behind the ball along the pull direction while aiming; it stays hidden
     * until a drag passes the minimum pull.
     */
    SpriteActor pusher = new SpriteActor(GameContext.skin.getRegion("ballpusher"));
    /**
     * The handle's pullDir is the aim input for predictShot, and the shot travels opposite to it.
     */
    public DragHandle handle = new DragHandle(GameContext.skin.getRegion("glowcircle"), this);
    Vector2 tmpCenter;
    Vector2 tmpStart;
    Vector2 tmpEnd;
    Vector2 tmpDir;
    Vector2 tmpPerp;
    Vector2 tmpNormal;
    Vector2 tmpAim;
    Vector2 tmpDelta;
    Vector2 tmpSegment;
    Vector2 tmpLast;
    Vector2 tmpPoint;
    /**
     * predictShot leaves rayStart, rayEnd, bouncePoint and teleportEnd in meters; draw converts
     * them to pixels in place with scl(50).
     */
    Vector2 rayStart;
    Vector2 rayEnd;
    Vector2 teleportEnd;
    Vector2 rayOrigin;
    Vector2 bouncePoint;
    /**
     * Shared by every cast in predictShot; its fraction is set back to 1 before each cast, so a
     * fraction still at 1 afterwards means nothing was hit.
     */
    RayCastHandler rayCallback;

    public AimBall(TextureRegion region) {
        super(region);
        this.pusher.setVisible(false);
        // Ball and pusher join the level's root group here, so Screens.levelScreen must exist
        // before an AimBall is constructed.
        Screens.levelScreen.rootGroup.addActor(this);
        Screens.levelScreen.rootGroup.addActor(this.pusher);
        this.tmpCenter = new Vector2();
        this.tmpStart = new Vector2();
        this.tmpEnd = new Vector2();
        this.tmpDir = new Vector2();
        this.tmpPerp = new Vector2();
        this.tmpNormal = new Vector2();
        this.tmpAim = new Vector2();
        this.tmpDelta = new Vector2();
        this.tmpSegment = new Vector2();
        this.tmpLast = new Vector2();
        this.tmpPoint = new Vector2();
        this.rayStart = new Vector2();
        this.rayEnd = new Vector2();
        this.bouncePoint = new Vector2();
        this.teleportEnd = new Vector2();
        this.rayOrigin = new Vector2();
        // Touch half-extent is 1.25 times the region width, so a 30 px ball accepts touches within
        // 37.5 px of its origin; it is computed once, and later setBounds calls leave it
        // unchanged.
        this.hitRadius = getWidth() * 2.5F / 2.0F;
        this.rayCallback = new RayCastHandler(this);
        // While this stays true, hit returns null for every point.
        this.ignoreTouch = true;
    }

    // Casts the aim ray from rayOrigin; returns 2 for a plain line, 3 for a bounce, 4 for a teleport.
    private int predictShot() {
        // Converts the pixel origin to meters; the ray runs 40 m opposite the pull, the direction
        // a launch sends the ball.
        this.rayStart.set(this.rayOrigin).scl(0.02F);
        this.rayEnd.set(-this.handle.pullDir.x, -this.handle.pullDir.y).scl(40.0F).add(this.rayStart);
        // RayCastHandler returns each reported fraction, so Box2D clips the ray and the last
        // report is the nearest hit.
        this.rayCallback.fraction = 1.0F;
        GameContext.world.rayCast(this.rayCallback, this.rayStart, this.rayEnd);
        if (this.rayCallback.fraction != 1.0F && this.rayCallback.fixture != null) {
            this.rayEnd.set(this.rayCallback.hitPoint);
            this.hitBody = (BodyData) this.rayCallback.fixture.getBody().getUserData();
            // The path ends at the hit for target and black holes, and for any other non-obstacle
            // that is not a teleporter.
            if (this.hitBody != null && (this.hitBody.type == ObjectType.targethole || this.hitBody.type == ObjectType.blackhole)) {
                return 2;
            } else if (this.hitBody != null && this.hitBody.type != ObjectType.obstacle) {
                if (this.hitBody.type != ObjectType.teleporthole) {
                    return 2;
                }
                // A teleporter continues the path from its spriteB position, converted to meters,
                // for 4 m in the same direction, stopping at the first fixture in the way.
                this.bouncePoint.set(this.hitBody.spriteB.getX() * 0.02F, this.hitBody.spriteB.getY() * 0.02F);
                this.teleportEnd.set(-this.handle.pullDir.x, -this.handle.pullDir.y).scl(4.0F).add(this.bouncePoint);
                this.rayCallback.fraction = 1.0F;
                GameContext.world.rayCast(this.rayCallback, this.bouncePoint, this.teleportEnd);
                if (this.rayCallback.fraction != 1.0F) {
                    this.teleportEnd.set(this.rayCallback.hitPoint);
                }

                return 4;
            } else {
                // Obstacles and bodies without BodyData reflect the shot. Moving back from the hit
                // along pullDir by halfWidthMeters/|cos θ| finds where the ball's centre is when
                // its edge touches the surface: radius 0.3 m, pullDir (0.6, 0.8) and normal (0, 1)
                // give dot 0.8 and 0.375 m.
                float dot = this.rayCallback.hitNormal.dot(this.handle.pullDir);
                float factor;
                if (dot != 0.0F) {
                    factor = this.halfWidthMeters * this.rayCallback.hitNormal.len() * this.handle.pullDir.len() / dot;
                    if (factor < 0.0F) {
                        factor = -factor;
                    }

                    this.bouncePoint.set(this.handle.pullDir).scl(factor).add(this.rayEnd);
                    // A probe two radii into the surface from that centre point checks that the
                    // surface is really there; if it finds nothing, the plain line to the raw hit
                    // point is drawn instead.
                    this.teleportEnd.set(this.rayCallback.hitNormal).scl(-this.halfWidthMeters * 2.0F).add(this.bouncePoint);
                    // The fixture is cleared so the null test below reflects only this probe.
                    this.rayCallback.clearFixture();
                    this.rayCallback.resetFraction();
                    GameContext.world.rayCast(this.rayCallback, this.bouncePoint, this.teleportEnd);
                    if (this.rayCallback.fixture == null) {
                        return 2;
                    }

                    this.rayEnd.set(this.bouncePoint);
                }

                // Reflects the shot direction −pullDir about the latest hit normal, r = 2(n·d)n −
                // d: d (0.6, 0.8) and n (0, 1) give (−0.6, 0.8). The bounce leg is 4 m long and
                // stops at the next fixture; when dot was 0 it starts from the raw hit point.
                this.bouncePoint.set(this.rayCallback.hitNormal);
                factor = this.bouncePoint.dot(this.handle.pullDir);
                this.bouncePoint.scl(factor * 2.0F).sub(this.handle.pullDir);
                this.bouncePoint.scl(4.0F).add(this.rayEnd);
                this.rayCallback.fraction = 1.0F;
                GameContext.world.rayCast(this.rayCallback, this.rayEnd, this.bouncePoint);
                if (this.rayCallback.fraction != 1.0F) {
                    this.bouncePoint.set(this.rayCallback.hitPoint);
                }

                return 3;
            }
        } else {
            // Either no hit within 40 m or no fixture reported, so the full-length straight line
            // is used.
            return 2;
        }
    }

    /**
     * Steps from 'from' in dashLength increments; dashes and gaps are both dashLength long, the
     * first step is a gap, and a remainder shorter than one step is not drawn. For length 45 and
     * dashLength 10 it draws 10–20 and 30–40. Expects shapes to be begun.
     */
    private void drawDashedLine(Vector2 from, Vector2 to) {
        this.tmpSegment.set(to).sub(from);
        float length = this.tmpSegment.len();
        this.tmpSegment.nor();
        this.tmpLast.set(from);
        float distance = this.dashLength;
        int segment = 1;

        // only every second segment is drawn
        while (distance < length) {
            this.tmpPoint.set(this.tmpSegment).scl(distance).add(from);
            int next = segment + 1;
            if (segment % 2 == 0) {
                this.shapes.line(this.tmpLast, this.tmpPoint);
                next = 1;
            }

            this.tmpLast.set(this.tmpPoint);
            distance += this.dashLength;
            segment = next;
        }

    }

    /**
     * Draws outline circles the size of the ball every 3 radii, starting 3 radii from 'from' so
     * the first clears the ball. With capEnd a circle also sits at 'to' and the loop stops 2 radii
     * short so beads never overlap it. For radius 15 and length 100, no cap draws one bead at 45;
     * with cap, beads at 45 and 100.
     */
    private void drawBeadLine(Vector2 from, Vector2 to, boolean capEnd) {
        this.tmpSegment.set(to).sub(from);
        float length = this.tmpSegment.len();
        this.tmpSegment.nor();
        float radius = this.getWidth() / 2.0F;
        float distance;
        if (capEnd) {
            distance = 3.0F * radius;

            for (; distance + 2.0F * radius <= length; distance += 3.0F * radius) {
                this.tmpPoint.set(this.tmpSegment).scl(distance).add(from);
                this.shapes.circle(this.tmpPoint.x, this.tmpPoint.y, radius);
            }

            this.shapes.circle(to.x, to.y, radius);
        } else {
            distance = radius * 3.0F;

            while (distance + radius <= length) {
                this.tmpPoint.set(this.tmpSegment).scl(distance).add(from);
                this.shapes.circle(this.tmpPoint.x, this.tmpPoint.y, radius);
                distance += 3.0F * radius;
            }

        }
    }

    public final void act(float delta) {
        super.act(delta);
        // A frozen ball, or one without a body, is left where it is.
        if (this.body != null && this.body.bodyA != null && !this.frozen) {
            this.velocity = this.body.bodyA.getLinearVelocity();
            this.speed = this.velocity.len();
            // Speeds below 0.1 m/s are snapped to zero on the body itself, so slow creep ends and
            // the rest branch runs.
            if (this.speed < 0.1F) {
                this.body.bodyA.setLinearVelocity(0.0F, 0.0F);
                this.speed = 0.0F;
            }

            if (this.speed == 0.0F) {
                // Failure waits until the ball has stopped, so a shot still rolling when time runs
                // out can finish.
                if (GameState.timeLeft <= 0 && !this.stopped) {
                    Screens.levelScreen.onLevelFailed();
                    this.stopped = true;
                }

                // follow and updateAngle interpolate the drawn position and angle between physics
                // steps.
                this.follow(this.body.bodyA.getPosition());
                this.updateAngle(this.body.bodyA.getAngle());
                this.moving = false;
            } else if (this.speed > 0.0F) {
                if (!this.moving) {
                    this.moving = true;
                }

                // While the ball rolls and the handle is still pressed, the pusher keeps tracking
                // the ball.
                this.handle.applyPull();
                this.follow(this.body.bodyA.getPosition());
                this.updateAngle(this.body.bodyA.getAngle());
            }

        }
    }

    public final void draw(Batch batch, float parentAlpha) {
        if (this.pusher.isVisible()) {
            this.pusher.draw(batch, parentAlpha);
        }

        // ShapeRenderer cannot draw while the batch is active, so the batch is ended here and
        // restarted after the preview.
        if (this.aiming) {
            batch.end();
            // The stage camera's projection puts the shapes in the same pixel coordinates as the
            // actors.
            this.shapes.setProjectionMatrix(GameContext.stage.getCamera().combined);
            this.shapes.begin(ShapeType.Line);
            int result;
            if (this.sideOffset) {
                // The two edge rays start half a width to either side of the centre, perpendicular
                // to the pull, and mark the width the ball sweeps.
                this.tmpPerp.set(-this.handle.pullDir.y, this.handle.pullDir.x);
                this.tmpPerp.nor();
                this.rayOrigin.set(this.tmpPerp).scl(this.getWidth() / 2.0F).add(this.getX(), this.getY());
                result = this.predictShot();
                if (result == 2) {
                    // scl changes the vectors in place, so after these calls they hold pixels; a
                    // later call that passes rayEnd without scl relies on that.
                    this.drawDashedLine(this.rayStart.scl(50.0F), this.rayEnd.scl(50.0F));
                } else if (result == 3) {
                    this.drawDashedLine(this.rayStart.scl(50.0F), this.rayEnd.scl(50.0F));
                    this.drawDashedLine(this.rayEnd, this.bouncePoint.scl(50.0F));
                } else if (result == 4) {
                    this.drawDashedLine(this.rayStart.scl(50.0F), this.rayEnd.scl(50.0F));
                    this.drawDashedLine(this.bouncePoint.scl(50.0F), this.teleportEnd.scl(50.0F));
                }

                this.rayOrigin.set(this.tmpPerp).scl(-this.getWidth() / 2.0F).add(this.getX(), this.getY());
                result = this.predictShot();
                if (result == 2) {
                    this.drawDashedLine(this.rayStart.scl(50.0F), this.rayEnd.scl(50.0F));
                } else if (result == 3) {
                    this.drawDashedLine(this.rayStart.scl(50.0F), this.rayEnd.scl(50.0F));
                    this.drawDashedLine(this.rayEnd, this.bouncePoint.scl(50.0F));
                } else if (result == 4) {
                    this.drawDashedLine(this.rayStart.scl(50.0F), this.rayEnd.scl(50.0F));
                    this.drawDashedLine(this.bouncePoint.scl(50.0F), this.teleportEnd.scl(50.0F));
                }
            } else {
                // A single centre ray: beads mark where the ball will pass, and dashes run along
                // the same legs.
                this.rayOrigin.set(this.getX(), this.getY());
                result = this.predictShot();
                if (result == 2) {
                    this.drawBeadLine(this.rayStart.scl(50.0F), this.rayEnd.scl(50.0F), false);
                    // rayStart and rayEnd were already scaled to pixels by the call above, so they
                    // are passed as they are.
                    this.drawDashedLine(this.rayStart, this.rayEnd);
                } else if (result == 3) {
                    this.drawBeadLine(this.rayStart.scl(50.0F), this.rayEnd.scl(50.0F), true);
                    this.drawBeadLine(this.rayEnd, this.bouncePoint.scl(50.0F), false);
                    this.drawDashedLine(this.rayStart, this.rayEnd);
                    this.drawDashedLine(this.rayEnd, this.bouncePoint);
                } else if (result == 4) {
                    this.drawBeadLine(this.rayStart.scl(50.0F), this.rayEnd.scl(50.0F), false);
                    this.drawBeadLine(this.bouncePoint.scl(50.0F), this.teleportEnd.scl(50.0F), false);
                    this.drawDashedLine(this.rayStart, this.rayEnd);
                    this.drawDashedLine(this.bouncePoint, this.teleportEnd);
                }
            }

            this.shapes.end();
            batch.begin();
        }

        // The ball is drawn last, over the pusher and the preview.
        super.draw(batch, parentAlpha);
    }

    /**
     * Accepts a square of ±hitRadius around the local origin; returns null while ignoreTouch is
     * set or touch is not enabled.
     */
    public final Actor hit(float x, float y, boolean touchable) {
        return this.ignoreTouch ? null : (this.getTouchable() != Touchable.enabled ? null : (x > -this.hitRadius && x < this.hitRadius && y > -this.hitRadius && y < this.hitRadius ? this : null));
    }

    public final void setBounds(float x, float y, float width, float height) {
        // halfWidthMeters sets the bounce contact offset in predictShot: a width of 30 px gives 15
        // px, or 0.3 m.
        this.halfWidth = width / 2.0F;
        this.halfWidthMeters = this.halfWidth * 0.02F;
        super.setBounds(x, y, width, height);
    }
}
