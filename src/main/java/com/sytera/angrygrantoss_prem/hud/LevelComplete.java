package com.sytera.angrygrantoss_prem.hud;

import com.sytera.angrygrantoss_prem.preloader.PreloaderOverlay;
import com.sytera.angrygrantoss_prem.screen.gameRenderer;
import com.sytera.angrygrantoss_prem.screen.gameScreen;
import com.sytera.core.AVGame;
import com.sytera.scene.Entity;

public class LevelComplete {
	public LevelComplete(Entity mainBack, AVGame game, gameRenderer renderer) {
	}

	public void show() {
	}

	public void update(float dt, gameScreen screen) {
	}

	public void touchDown(float x, float y) {
	}

	public void touching(float x, float y) {
	}

	public void touchUp(float x, float y, PreloaderOverlay preloader) {
	}
}
