/*
 * On show, takes a fresh stage from GameContext and, only the first time, builds a one-triangle
 * Mesh and loads a texture from internal files. dispose frees the mesh and texture and nulls mesh,
 * so the next show rebuilds both. The other Screen methods have empty bodies.
 */
package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ralvivio.strikeball.ads.GameContext;

public final class MeshTestScreen implements Screen {

    Stage stage;
    Mesh mesh;
    Texture texture;

    @Override
    public final void show() {
        stage = GameContext.getCleanStage();

        // mesh also acts as the guard: the mesh and the texture are created together, so a
        // non-null mesh means the texture exists too.
        if (mesh == null) {
            // A static mesh with room for 3 vertices and 3 indices. Each vertex holds 3 position
            // floats, one packed colour float and 2 texture floats, 6 floats in all.
            mesh = new Mesh( true, 3, 3,
                    new VertexAttribute( VertexAttributes.Usage.Position, 3, "a_position" ),
                    new VertexAttribute( VertexAttributes.Usage.ColorPacked, 4, "a_color" ),
                    new VertexAttribute( VertexAttributes.Usage.TextureCoordinates, 2, "a_texCoords" )
            );

            // 18 floats, that is 3 vertices of 6: corners at (50,50), (50,500) and (500,50),
            // coloured red, green and blue. Texture v is 1 at y = 50 and 0 at y = 500.
            mesh.setVertices( new float[] {
                    50, 50, 0, Color.toFloatBits( 255, 0, 0, 255 ), 0, 1,
                    50, 500, 0, Color.toFloatBits( 0, 255, 0, 255 ), 0, 0,
                    500, 50, 0, Color.toFloatBits( 0, 0, 255, 255 ), 1, 1
            } );
            // Indices 0, 1, 2 draw the three vertices as a single triangle.
            mesh.setIndices( new short[] { 0, 1, 2 } );

            FileHandle fileHandle = Gdx.files.internal("images/badlogic.jpg");
            texture = new Texture(fileHandle);
        }

    }

    @Override
    public final void render(float delta) {

    }

    @Override
    public final void resize(int width, int height) {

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
        // The texture is disposed inside this check because it is only ever created alongside the
        // mesh.
        if (mesh != null) {
            mesh.dispose();
            texture.dispose();
            mesh = null;
        }
    }
}
