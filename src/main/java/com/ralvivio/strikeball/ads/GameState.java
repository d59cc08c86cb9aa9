/*
 * Static game-wide state shared across screens: the current level, timer, score, lives, flags and
 * a 60-entry maxScores array.
 */
package com.ralvivio.strikeball.ads;

public final class GameState
{
	public static int level = 1;
	public static int lastLevelCompleted = 0;
	public static int timeLeft;
	public static int timeLimit;
	public static int score;
	public static int lives;
	public static boolean inPlay = false;
	public static boolean soundEnabled = false;
	public static boolean hintShown = false;
	public static boolean tutorialDone = false;
	public static String buyLabel = "Buy(USD $1.00)";
	public static int[] maxScores = new int[60];
	
	public static void resetTimeLeft()
	{
		timeLeft = timeLimit;
	}
	
	/**
	 * Sets both the limit and the remaining time; resetTimeLeft later restores timeLeft to this
	 * limit, so after setTimeLimit(90) and a countdown, a reset returns it to 90.
	 */
	public static void setTimeLimit(int seconds)
	{
		timeLimit = seconds;
		timeLeft = seconds;
	}
}
