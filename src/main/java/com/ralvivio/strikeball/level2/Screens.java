/*
 * Holds one shared instance of each screen in static fields; createScreens fills them and
 * disposeScreens has each one drop its references. transitioning is set while a menu slide runs,
 * so the back button ignores clicks until it ends.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Screen;

public final class Screens {

	public static Screen currentScreen = null;
	
	public static SplashScreen splashScreen; 
	public static MainMenuScreen mainMenuScreen;
	public static LevelScreen levelScreen;
	public static SettingsScreen settingsScreen;
	public static LevelSelectScreen levelSelectScreen;
	
	public static boolean transitioning = false;
	/**
	 * Created when the class loads, unlike the other screens.
	 */
	public static final MeshTestScreen meshTestScreen = new MeshTestScreen();
	//Create new screen objects
	public static void createScreens()
	{	
		splashScreen  = new SplashScreen();
		mainMenuScreen = new MainMenuScreen();
		levelScreen = new LevelScreen(); 
		settingsScreen = new SettingsScreen();
		levelSelectScreen = new LevelSelectScreen();
	}
	public static void disposeScreens(){
		
		splashScreen.release();
		mainMenuScreen.release();
		levelScreen.releaseResources();
		SettingsScreen.clearState();
		levelSelectScreen.release();
	}
}
