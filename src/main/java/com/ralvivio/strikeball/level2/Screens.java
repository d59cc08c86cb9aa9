package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Screen;

/**
 * Static registry of the single instances of each screen, plus a transitioning flag that blocks
 * overlapping screen switches.
 */
public final class Screens {

	public static Screen currentScreen = null;
	
	public static SplashScreen mainMenu; 
	public static MainMenuScreen gameScreen;
	public static LevelScreen pauseScreen;
	public static SettingsScreen settingsScreen;
	public static LevelSelectScreen levelSelectScreen;
	
	public static boolean transitioning = false;
	public static final MeshTestScreen lock  = new MeshTestScreen();
	//Create new screen objects
	public static void createScreens()
	{	
		mainMenu  = new SplashScreen();
		gameScreen = new MainMenuScreen();
		pauseScreen = new LevelScreen(); 
		settingsScreen = new SettingsScreen();
		levelSelectScreen = new LevelSelectScreen();
	}
	public static void disposeScreens(){
		
		mainMenu.release();
		gameScreen.release();
		pauseScreen.releaseResources();
		SettingsScreen.clearState();
		levelSelectScreen.release();
	}
}
