package com.sytera.angrygrantoss_prem.preloader;

import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.screen.gameRenderer;
import com.sytera.angrygrantoss_prem.screen.gameScreen;
import com.sytera.core.AVGame;
import com.sytera.scene.Entity;
import com.sytera.scene.text.AVTextObject;

/**
 * The "Loading..." text shown while a new run is built. showPreloader marks it shown; the frame
 * that follows draws it, and hidePreloader, called after that frame, builds the new run.
 */
public class PreloaderOverlay {
	Entity preloader;
	AVGame game;

	public PreloaderOverlay(gameRenderer renderer) {
		preloader = new Entity();
		AVTextObject text = new AVTextObject(Assets.whiteFont, "Loading...", true);
		text.setPosition(-text.getWidth() / 2, 0);
		preloader.addChild(text);
		preloader.visible = false;
	}

	public Entity getPreloader() {
		return preloader;
	}

	public boolean showing() {
		return preloader.visible;
	}

	public void showPreloader(AVGame game) {
		this.game = game;
		preloader.visible = true;
	}

	public void hidePreloader() {
		if (preloader.visible) {
			preloader.visible = false;
			game.setScreen(new gameScreen(game));
		}
	}
}
