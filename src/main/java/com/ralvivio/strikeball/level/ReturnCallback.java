/*
 * Runs at the end of the pusher's strike animation: it gives the ball the launch velocity stored
 * by the listener unless the ball is frozen, then hides the pusher.
 */
package com.ralvivio.strikeball.level;

final class ReturnCallback implements Runnable {
    final DragHandleListener listener;

    ReturnCallback(DragHandleListener listener) {
        this.listener = listener;
    }

    public final void run() {
        if (!this.listener.owner.ballOwner.frozen) {
            this.listener.owner.ballOwner.applyVelocity(this.listener.owner.launchVel);
        }

        this.listener.owner.ballOwner.pusher.setVisible(false);
    }
}
