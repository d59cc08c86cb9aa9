package com.ralvivio.strikeball.ads;

public final class GameState
{
	public static int multiplier = 1;
	public static int bonus = 0;
	public static int displayedScore;
	public static int targetScore;
	public static int stars;
	public static int lives;
	public static boolean pauseVisible = false;
	public static boolean soundEnabled = false;
	public static boolean hintShown = false;
	public static boolean tutorialDone = false;
	public static String buyLabel = "Buy(USD $1.00)";
	public static int[] achievementValues = new int[60];
	
	public static void resetDisplayedScore()
	{
		displayedScore = targetScore;
	}
	
	public static void setTargetScore(int score)
	{
		targetScore = score;
		displayedScore = score;
	}
}
