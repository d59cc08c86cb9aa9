/*
 * Turns touches on the DragHandle into either aiming or moving the control. touchDown decides the
 * mode from where the press lands, touchDragged updates the pull vector, marker, pusher and
 * AimBall.aiming, or follows the finger with the control, and touchUp starts the launch animation,
 * whose end runs ReturnCallback to set the ball moving. All state lives on the owning DragHandle.
 */
package com.ralvivio.strikeball.level;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ralvivio.strikeball.level2.LevelScreen;

public final class DragHandleListener extends InputListener {
    final DragHandle owner;

    public DragHandleListener(DragHandle owner) {
        this.owner = owner;
    }

    /**
     * The press point is stored in stage coordinates, together with the handle's position at that
     * moment, for moving the control later.
     */
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean handled = false;
        if (!LevelScreen.paused) {
            this.owner.touchLocal.set(x, y);
            this.owner.touchStage.set(this.owner.touchLocal);
            this.owner.localToStageCoordinates(this.owner.touchStage);
            this.owner.touchDownPosition.set(this.owner.getX(), this.owner.getY());
            // Only a press within ±dragRadius (50 px) of the centre aims; anything farther out, up
            // to dragRange, moves the control.
            if (x > -DragHandle.dragRadius && x < DragHandle.dragRadius && y > -DragHandle.dragRadius && y < DragHandle.dragRadius) {
                this.owner.pressed = true;
            } else {
                this.owner.pressed = false;
            }
            // Returning true claims the touch, so scene2d sends this pointer's drags and release
            // here; while paused nothing is claimed.
            handled = true;
        }

        return handled;
    }

    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (!LevelScreen.paused) {
            this.owner.dragVector.set(x, y);
            if (this.owner.pressed) {
                // The distance is clamped but the direction is not: a drag to (300, 400) gives
                // length 500, clamped to 160, with pullDir (0.6, 0.8), so the marker sits at (+96,
                // +128).
                this.owner.pullDistance = this.owner.dragVector.len();
                this.owner.pullAngle = this.owner.dragVector.angle();
                this.owner.pullDir.set(this.owner.dragVector);
                this.owner.pullDir.nor();
                if (this.owner.pullDistance > DragHandle.dragRange) {
                    this.owner.pullDistance = DragHandle.dragRange;
                }

                // Pulls up to minPullDistance (5 px) count as no aim: the preview and pusher are
                // hidden and the marker returns to the centre.
                if (this.owner.pullDistance > DragHandle.minPullDistance) {
                    this.owner.ballOwner.aiming = true;
                    this.owner.ballSprite.setPosition(this.owner.getX() + this.owner.pullDistance * this.owner.pullDir.x, this.owner.getY() + this.owner.pullDistance * this.owner.pullDir.y);
                    float reach = this.owner.pullDistance + (this.owner.ballOwner.getWidth() + this.owner.ballOwner.pusher.getWidth()) / 2.0F;
                    this.owner.ballOwner.pusher.setPosition(this.owner.ballOwner.getX() + reach * this.owner.pullDir.x, this.owner.ballOwner.getY() + reach * this.owner.pullDir.y);
                    this.owner.ballOwner.pusher.snapAngle(this.owner.pullAngle);
                    this.owner.ballOwner.pusher.setVisible(true);
                    if (this.owner.dragBubble.hasParent()) {
                        this.owner.dragBubble.remove();
                    }

                    if (this.owner.circleBubble.hasParent()) {
                        this.owner.circleBubble.remove();
                    }
                } else {
                    this.owner.ballOwner.aiming = false;
                    this.owner.ballOwner.pusher.setVisible(false);
                    this.owner.ballSprite.setPosition(this.owner.getX(), this.owner.getY());
                }
            } else {
                // The offset of the finger from the stored press point, in stage coordinates, is
                // added to the stored start position, so the control follows the finger without
                // jumping to it.
                this.owner.stageDelta.set(this.owner.dragVector);
                this.owner.localToStageCoordinates(this.owner.stageDelta);
                this.owner.stageDelta.sub(this.owner.touchStage);
                this.owner.setPosition(this.owner.touchDownPosition.x + this.owner.stageDelta.x, this.owner.touchDownPosition.y + this.owner.stageDelta.y);
                this.owner.ballSprite.setPosition(this.owner.getX(), this.owner.getY());
                if (this.owner.dragBubble.hasParent()) {
                    this.owner.dragBubble.remove();
                }

                if (this.owner.circleBubble.hasParent()) {
                    this.owner.circleBubble.remove();
                }
            }
        }

    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Acts only once the count drops to zero or below, and clamps it at 0.
        --this.owner.touchCount;
        if (this.owner.touchCount <= 0) {
            this.owner.touchCount = 0;
            if (this.owner.pressed) {
                this.owner.ballOwner.aiming = false;
                if (LevelScreen.paused) {
                    this.owner.ballOwner.pusher.setVisible(false);
                    this.owner.ballSprite.setPosition(this.owner.getX(), this.owner.getY());
                } else if (this.owner.pullDistance > DragHandle.minPullDistance) {
                    // The pusher's target is the ball's position plus half the ball and pusher
                    // widths along pullDir, where their edges meet.
                    this.owner.launchPoint.set(this.owner.pullDir).scl((this.owner.ballOwner.getWidth() + this.owner.ballOwner.pusher.getWidth()) / 2.0F).add(this.owner.ballOwner.getX(), this.owner.ballOwner.getY());
                    // Launch speed scales with the raw drag vector rather than the clamped
                    // pullDistance: a drag of (0, 100) gives (0, −1500) px/s, which applyVelocity
                    // later turns into (0, −30) m/s.
                    this.owner.launchVel.set(this.owner.dragVector).scl(-DragHandle.launchPower);
                    // The pusher slides in over returnTime (0.1 s), and only then does
                    // ReturnCallback apply the velocity and hide it.
                    this.owner.ballOwner.pusher.addAction(Actions.sequence(Actions.moveTo(this.owner.launchPoint.x, this.owner.launchPoint.y, DragHandle.returnTime), Actions.run(new ReturnCallback(this))));
                    this.owner.ballSprite.addAction(Actions.parallel(Actions.moveTo(this.owner.getX(), this.owner.getY(), DragHandle.returnTime)));
                }
            }

        }
    }
}
