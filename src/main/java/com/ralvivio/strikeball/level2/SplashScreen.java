/*
 * Loading screen. show puts the logo region from the atlas, centred, into a group on the shared
 * stage. Each render clears to white, draws the stage and advances asset loading through
 * GameContext.assets. When loading completes, GameContext.initialize runs and the game switches to
 * the main menu. The splash group then slides left out while the main-menu root slides in from the
 * right, and SplashRemoveRunnable detaches the splash group.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.level.SpriteActor;

public final class SplashScreen implements Screen {
    Stage stage;
    SpriteActor logo;
    public Group group = new Group();

    @Override
    public final void show() {
        stage = GameContext.stage;

        logo = new SpriteActor(GameContext.atlas.findRegion("logo"));
        // Placed at the stage centre. resize repeats this placement for each new world size.
        logo.setPosition(stage.getWidth() / 2, GameContext.stage.getHeight() / 2);
        group.addActor(logo);
        stage.addActor(group);
    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();

        // once all assets are loaded, slide the splash out and the main menu in
        if (GameContext.assets.update()) {
            // Reached only after update reports that every queued asset is loaded.
            GameContext.initialize();
            ((Game) Gdx.app.getApplicationListener()).setScreen(Screens.mainMenuScreen);
            group.addAction(Actions.sequence(Actions.moveBy(-stage.getWidth(), 0, 0.5f,Interpolation.swingIn), Actions.run(new SplashRemoveRunnable(this))));
            stage.addActor(MainMenuScreen.root);
            MainMenuScreen.root.setPosition(stage.getWidth(),0.0f);
            MainMenuScreen.root.addAction(Actions.moveTo(0.0f, 0.0f, 0.5f, Interpolation.swingIn));
        }
    }

    @Override
    public final void resize(int width, int height) {
        // false leaves the camera where it is instead of recentring it on the new world size.
        stage.getViewport().update(width,height,false);
        logo.setPosition(stage.getWidth() / 2, stage.getHeight() / 2);
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void dispose() {
    }

    public final void release() {
        stage = null;
        logo = null;
    }

    @Override
    public final String toString() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgS3RXTAv5vWXq0LdZNx8QleRXN8SvuSOzb93UJqQKj7JTOHIML3";
    }
}
