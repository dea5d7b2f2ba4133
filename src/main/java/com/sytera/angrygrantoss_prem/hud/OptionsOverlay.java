package com.sytera.angrygrantoss_prem.hud;

import com.sytera.angrygrantoss_prem.preloader.PreloaderOverlay;
import com.sytera.core.AVGame;
import com.sytera.scene.Entity;

public class OptionsOverlay {
	public void addOptions(Entity mainBack) {
	}

	public void show(float x, float y) {
	}

	public void showOptions(AVGame game) {
	}

	public void hideOptions(AVGame game) {
	}

	public boolean getVisible() {
		return false;
	}

	public void update(AVGame game) {
	}

	public void backTapTest(float x, float y, AVGame game, boolean unused) {
	}

	public void homeTapTest(float x, float y, AVGame game) {
	}

	public void moreGamesTapTest(float x, float y, AVGame game) {
	}

	public void soundOnTapTest(float x, float y, AVGame game) {
	}

	public void soundOffTapTest(float x, float y, AVGame game) {
	}

	public void musicOnTapTest(float x, float y, AVGame game) {
	}

	public void musicOffTapTest(float x, float y, AVGame game) {
	}

	public void retryTapTest(float x, float y, AVGame game, PreloaderOverlay preloader) {
	}

	public void howToTapTest(float x, float y, AVGame game, PreloaderOverlay preloader) {
	}

	public void privatePolicyTapTest(float x, float y, AVGame game, PreloaderOverlay preloader) {
	}
}
