/*
 * Box2D ray-cast callback for AimBall's shot preview that keeps the fixture, point, normal and
 * fraction of the latest report. Returning the reported fraction makes Box2D clip the ray, so
 * after a cast the stored values describe the nearest hit; callers reset fraction to 1 first so
 * they can detect a miss.
 */
package com.ralvivio.strikeball.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;

final class RayCastHandler implements RayCastCallback {
    final AimBall owner;
    Vector2 hitPoint;
    Vector2 hitNormal;
    float fraction;
    Fixture fixture;

    public RayCastHandler(AimBall owner) {
        this.owner = owner;
        this.hitPoint = new Vector2();
        this.hitNormal = new Vector2();
    }

    public final void clearFixture() {
        this.fixture = null;
    }

    public final void resetFraction() {
        this.fraction = 1.0F;
    }

    public final float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
        this.fixture = fixture;
        // Point and normal are copied into this object's own vectors, so the values stay available
        // after the callback returns.
        this.hitPoint.set(point.x, point.y);
        this.hitNormal.set(normal.x, normal.y);
        this.fraction = fraction;
        return this.fraction;
    }
}
