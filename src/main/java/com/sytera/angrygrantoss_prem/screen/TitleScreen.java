/*
 * Shows a logo and a prompt over a blue clear colour, switches to a new gameScreen on the first
 * new touch and exits the app on back.
 */
package com.sytera.angrygrantoss_prem.screen;

import com.sytera.angrygrantoss_prem.AGT;
import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.core.AVScreen;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;
import com.sytera.scene.text.AVTextObject;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The title: a tap starts a run, back quits.
 */
public class TitleScreen extends AVScreen {
    OrthographicCamera cam;
    SpriteBatch batch;
    Entity title;

    public TitleScreen(AGT game) {
        super(game);
        // Same 800 by 480 view centred on the origin as gameRenderer, so an x of minus half the
        // logo's width centres it.
        cam = new OrthographicCamera(gameRenderer.CAMERA_WIDTH, gameRenderer.CAMERA_HEIGHT);
        cam.position.set(0, 0, 0);
        cam.update();
        batch = new SpriteBatch();
        title = new Entity();
        AVSprite logo = new AVSprite(Assets.endScreen.getTextureRegion("title"));
        logo.setPosition(-logo.getWidth() / 2, 20);
        title.addChild(logo);
        AVTextObject tap = new AVTextObject(Assets.whiteFont, "Tap to play", true);
        tap.setPosition(-tap.getWidth() / 2, -60);
        title.addChild(tap);
    }

    @Override
    public void update(float deltaTime) {
        if (Gdx.input.justTouched()) {
            // AVGame.setScreen disposes this screen and frees batch, but AVGame.render reads its
            // screen field again for present. The new screen therefore draws this frame, and the
            // freed batch is not used again.
            game.setScreen(new gameScreen(game));
        }
    }

    @Override
    public void present(float deltaTime) {
        Gdx.gl.glClearColor(0.3f, 0.6f, 0.9f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(cam.combined);
        batch.begin();
        title.draw(batch, 0, 0);
        batch.end();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        batch.dispose();
    }

    @Override
    public void backPressed() {
        Gdx.app.exit();
    }
}
