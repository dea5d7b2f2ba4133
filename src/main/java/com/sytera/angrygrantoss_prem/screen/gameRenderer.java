/*
 * Draws each frame of a run in two passes: first the sky meshes of the current gameScreen through
 * a small colour shader, then the scene graph through a SpriteBatch on top. setScreen must be
 * called before render or resetMesh, since both go through screen.
 */
package com.sytera.angrygrantoss_prem.screen;

import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.scene.Entity;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

/**
 * Draws a run: the sky quads of the screen, then mainBack, then the preloader. The camera is
 * centred on (0,0); the sky, built at x 400 to 1600 and y 0 to 2320, is moved under it and rises
 * through its colours as the world is pushed down.
 */
public class gameRenderer {
    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;
    static final float SKY_FOLLOW = 0.2f;
    public OrthographicCamera cam;
    gameScreen screen;
    SpriteBatch batch;
    ShaderProgram skyShader;
    Matrix4 skyMatrix = new Matrix4();

    public gameRenderer() {
        cam = new OrthographicCamera(CAMERA_WIDTH, CAMERA_HEIGHT);
        cam.position.set(0, 0, 0);
        cam.update();
        batch = new SpriteBatch();
        skyShader = new ShaderProgram("attribute vec4 a_position;\nattribute vec4 a_color;\n"
                + "uniform mat4 u_projTrans;\nvarying vec4 v_color;\n"
                + "void main() {\n v_color = a_color;\n gl_Position = u_projTrans * a_position;\n}\n",
                "#ifdef GL_ES\nprecision mediump float;\n#endif\nvarying vec4 v_color;\n"
                        + "void main() {\n gl_FragColor = v_color;\n}\n");
    }

    public void setScreen(gameScreen screen) {
        this.screen = screen;
    }

    public void render(Entity mainBack, Entity preloader) {
        cam.update();
        // Follows the world at a fifth of its offset and is clamped at 240 - 2320 = -2080.
        // worldHolderY 0 gives -240, putting the sky's foot at the screen's bottom, and -1000
        // gives -440. From -9200 down, the clamp holds the sky's top, 2320 up, at the screen's top
        // edge, 240.
        float skyY = Math.max(-CAMERA_HEIGHT / 2 + Settings.worldHolderY * SKY_FOLLOW, CAMERA_HEIGHT / 2 - 2320);
        // set copies the camera matrix, so translate leaves cam.combined as the batch needs it; x
        // -1000 moves the sky from 400 to 1600 over to -600 to 600, wider than the 800 view.
        skyMatrix.set(cam.combined).translate(-1000, skyY, 0);
        skyShader.bind();
        skyShader.setUniformMatrix("u_projTrans", skyMatrix);
        Mesh[] sky = screen.getMesh();
        for (int i = 0; i < sky.length; i++) {
            sky[i].render(skyShader, GL20.GL_TRIANGLES);
        }

        batch.setProjectionMatrix(cam.combined);
        batch.begin();
        mainBack.draw(batch, 0, 0);
        preloader.draw(batch, 0, 0);
        batch.end();
    }

    public void resetMesh() {
        screen.mesh();
    }
}
