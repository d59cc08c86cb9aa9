/*
 * Builds a settings panel of sound and vibrate check boxes and a back button inside the static
 * settingsGroup, and renders the shared main stage over an orange clear color. The group is drawn
 * only while attached to the stage; BackButtonListener slides it out and RemoveSettingsPanelTask
 * detaches it.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.ralvivio.strikeball.ads.GameContext;

public final class SettingsScreen implements Screen{
	

	 /**
	  * Static so the back button's listener and removal task can reach it; each buildUi call adds
	  * its three actors again.
	  */
	 public static Group settingsGroup = new  Group();
	 CheckBox soundCheckBox;
	 CheckBox vibrateCheckBox;
	 ImageButton backButton;
	 	Stage stage;
		
		public SettingsScreen(){
			
			    stage = GameContext.stage;
		}
		@Override
		public void show() {
			
		}

		@Override
		public void render(float delta) {
			
			// Clear color (1, 165/255, 0) is orange.
			Gdx.gl.glClearColor(1, 165f/255f, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			stage.act(delta);
			stage.draw();
			
		}

		@Override
		public void resize(int width, int height) {
			
		}

		@Override
		public void hide() {
			
		}
		@Override
		public void pause() {
			
		}
		@Override
		public void resume() {
			
		}

		@Override
		public void dispose() {
			
		}
		public void buildUi(){
			
			soundCheckBox = new CheckBox("Sounds", GameContext.skin);
			vibrateCheckBox = new CheckBox("Vibrate", GameContext.skin);
			// A box is checked when the feature is on, the inverse of the stored "off" flag.
			soundCheckBox.setChecked(!GameContext.soundOff);
			vibrateCheckBox.setChecked(!GameContext.vibrateOff);
			soundCheckBox.padBottom(20);
			vibrateCheckBox.padBottom(20);
			
			soundCheckBox.addListener(new SoundToggleListener(this));
			vibrateCheckBox.addListener(new VibrateToggleListener(this));
			backButton = new ImageButton(GameContext.skin,"backButton");
			backButton.addListener(new BackButtonListener(this));
			
			settingsGroup.addActor(soundCheckBox);
			settingsGroup.addActor(vibrateCheckBox);
			settingsGroup.addActor(backButton);
			// Positions use the stage size at build time and resize does nothing, so at 1280 × 800
			// the boxes sit at x = (1280 − 300) / 2 = 490, y = 450 and 350.
			float stageWidth = GameContext.stage.getWidth();
			float stageHeight = GameContext.stage.getHeight();
			soundCheckBox.setWidth(300);
			soundCheckBox.setHeight(70);
			soundCheckBox.setPosition((stageWidth - soundCheckBox.getWidth())/2, (stageHeight/2) + 50);
			
			vibrateCheckBox.setWidth(300);
			vibrateCheckBox.setHeight(70);
			vibrateCheckBox.setPosition((stageWidth - soundCheckBox.getWidth())/2, (stageHeight/2) - 50);
			
			backButton.setPosition(50, 100);
			backButton.setWidth(200);
			backButton.setHeight(80);
			
			
		}
		public static void clearState(){
			
			
		}

}
