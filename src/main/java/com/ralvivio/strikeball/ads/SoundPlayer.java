/*
 * Task that playSounds runs on the executor, playing the ball sound at the static volume.
 */
package com.ralvivio.strikeball.ads;

public final class SoundPlayer implements Runnable {

	public static float volume = 0;
	@Override
	public final void run() {
		
		GameContext.ballSound.play(volume);
		
	}

}
