/*
 * Input processor for global keys and touch tracking. The back or escape key first closes any
 * popup recorded in UiState, then acts on the current screen. It exits from the main menu, slides
 * back to the main menu from level select or settings, or toggles the pause window in a level.
 * Touch down records a start point in stage coordinates, and mouse moves turn the offset from it
 * into the static drag distance and angle. Every handler returns false except the popup-closing
 * paths, so events still reach other processors.
 */
package com.ralvivio.strikeball.ads;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvivio.strikeball.StrikeBallGame;
import com.ralvivio.strikeball.level2.LevelScreen;
import com.ralvivio.strikeball.level2.LevelSelectScreen;
import com.ralvivio.strikeball.level2.MainMenuScreen;
import com.ralvivio.strikeball.level2.Screens;
import com.ralvivio.strikeball.level2.SettingsScreen;

public final class InputHandler implements InputProcessor
{
	public InputHandler()
	{}

	@Override
	public final boolean keyDown(int keycode)
	{
		//back key or escape
		if(Input.Keys.BACK == keycode || Input.Keys.ESCAPE == keycode)
		{
			if(UiState.activeWindow != null)
			{
				if(UiState.activeWindow instanceof Dialog)
				{
					// A dialog still on the stage is hidden and the key is consumed; a detached
					// one only clears the stale state and lets the key fall through to the screen
					// handling.
					if(UiState.activeWindow.hasParent())
					{
						((Dialog)UiState.activeWindow).hide();
						UiState.activeWindow = null;
						UiState.pendingAction = null;
						return true;
					}
					
					UiState.activeWindow = null;
					UiState.pendingAction = null;
				}
				else if(UiState.activeWindow instanceof Window)
				{
					if(UiState.activeWindow.hasParent())
					{
						// Buy popups are removed directly, and a failed-level window instead
						// leaves the level via exitToLevelSelect; any other window is only
						// forgotten.
						if(UiState.pendingAction == PopupAction.BUY_OPTIONS || UiState.pendingAction == PopupAction.BUY_BONUS_CHANCES)
						{
							UiState.activeWindow.remove();
						}
						else if(UiState.pendingAction == PopupAction.LEVEL_FAILED)
						{
							Screens.levelScreen.exitToLevelSelect();
						}
						
						UiState.activeWindow = null;
						UiState.pendingAction = null;
						return true;
					}
					
					UiState.activeWindow = null;
					UiState.pendingAction = null;
				}
			}

			// Reached when no popup consumed the key.
			if(Screens.currentScreen instanceof MainMenuScreen)
			{
				Gdx.app.exit();
			}
			else if(Screens.currentScreen instanceof LevelSelectScreen)
			{
				if(!Screens.transitioning)
				{
					((Game)Gdx.app.getApplicationListener()).setScreen(Screens.mainMenuScreen);
					// The flag blocks a second back press while the slide runs, and ResetMenuTask
					// clears it at the end. If the root group is not on the stage, its actions
					// never run, so the flag is cleared at once or it would stay set.
					Screens.transitioning = true;
					if(!Screens.levelSelectScreen.rootGroup.hasParent())
					{
						Screens.transitioning = false;
					}
					
					// The level select root slides right by one stage width in 0.5 s, while the
					// main menu root is placed one width to the left and slides to 0,0 over the
					// same time.
					Screens.levelSelectScreen.rootGroup.addAction(Actions.sequence(
							Actions.moveBy(GameContext.stage.getWidth(), 0, 0.5f, Interpolation.swingIn), 
							Actions.run(new ResetMenuTask(this))));

					GameContext.stage.addActor(MainMenuScreen.root);
					MainMenuScreen.root.setPosition(0.0f - GameContext.stage.getWidth(), 0.0f);
					MainMenuScreen.root.addAction(Actions.moveTo(0.0f, 0.0f, 0.5f, Interpolation.swingIn));
				}
			}
			else if(Screens.currentScreen instanceof LevelScreen)
			{
				// Pausing is disabled while the fail or success window is showing.
				if(!Screens.levelScreen.failWindow.hasParent() && !Screens.levelScreen.successWindow.hasParent())
				{
					// The pause window's presence is the pause state: removing it unpauses and
					// sets inPlay, and adding it pauses and clears inPlay.
					if(Screens.levelScreen.pauseWindow.hasParent())
					{
						Screens.levelScreen.pauseWindow.remove();
						LevelScreen.paused = false;
						GameState.inPlay = true;
						((StrikeBallGame)Gdx.app.getApplicationListener()).onPause();
					}
					else
					{
						Screens.levelScreen.rootGroup.addActor(Screens.levelScreen.pauseWindow);
						LevelScreen.paused = true;
						GameState.inPlay = false;
						((StrikeBallGame)Gdx.app.getApplicationListener()).onResume();
					}
				}
			}
			else if(Screens.currentScreen instanceof SettingsScreen)
			{
				// The same slide as from level select, with ResetPanelTask removing the settings
				// group, but with no check that the group is on the stage.
				if(!Screens.transitioning)
				{
					((Game)Gdx.app.getApplicationListener()).setScreen(Screens.mainMenuScreen);
					Screens.transitioning = true;
					SettingsScreen.settingsGroup.addAction(Actions.sequence(
							Actions.moveBy(GameContext.stage.getWidth(), 0, 0.5f, Interpolation.swingIn), 
							Actions.run(new ResetPanelTask(this))));

					GameContext.stage.addActor(MainMenuScreen.root);
					MainMenuScreen.root.setPosition(0.0f - GameContext.stage.getWidth(), 0.0f);
					MainMenuScreen.root.addAction(Actions.moveTo(0.0f, 0.0f, 0.5f, Interpolation.swingIn));
				}
			}
		}

		return false;
	}

	@Override
	public final boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public final boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		// Stored in stage coordinates so mouseMoved can compare with it directly.
		touchStart.set(screenX, screenY);
		GameContext.stage.screenToStageCoordinates(touchStart);
		
		// The first touch during play removes the start label and unpauses.
		if(GameState.inPlay)
		{
			if(Screens.levelScreen.levelController.startLabel.hasParent())
			{
				Screens.levelScreen.levelController.startLabel.remove();
			}
			
			LevelScreen.paused = false;
		}
		
		return false;
	}

	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}

	@Override
	public final boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}

	/**
	 * Only mouse movement updates the drag values, not touchDragged. For example, a start of (0,0)
	 * and a pointer at (3,4) give a dragDistance of 5 and a dragAngle of about 53.13 degrees,
	 * measured counter-clockwise from the x axis.
	 */
	@Override
	public final boolean mouseMoved(int screenX, int screenY)
	{
		if(GameContext.stage != null)
		{
			mousePosition.set(screenX, screenY);
			GameContext.stage.screenToStageCoordinates(mousePosition);
			mouseDelta.set(mousePosition);
			mouseDelta.sub(touchStart);
			
			dragDistance = mouseDelta.len();
			dragAngle = mouseDelta.angle();
		}
		
		return false;
	}

	@Override
	public final boolean scrolled(float amountX, float amountY)
	{
		return false;
	}
	
	public static Vector2 mousePosition = new Vector2();
	public static Vector2 touchStart = new Vector2();
	public static Vector2 mouseDelta = new Vector2();
	public static float dragDistance = 0f; 
	public static float dragAngle = 0f;
}
