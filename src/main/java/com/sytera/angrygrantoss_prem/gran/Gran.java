package com.sytera.angrygrantoss_prem.gran;

import com.sytera.angrygrantoss_prem.cannon.Cannon;
import com.sytera.angrygrantoss_prem.hud.HUD;
import com.sytera.angrygrantoss_prem.screen.gameRenderer;
import com.sytera.angrygrantoss_prem.screen.gameScreen;
import com.sytera.scene.Entity;

public class Gran {
	public void addGran(Entity mainBack, Blood blood, gameRenderer renderer) {
	}

	public void update(float dt, Entity worldHolder, Cannon cannon, gameRenderer renderer, gameScreen screen, HUD hud) {
	}

	public void launch(float powerX, float powerY) {
	}

	public void boost(float powerX, float powerY) {
	}

	public void net() {
	}

	public void swipe(HUD hud) {
	}

	public void chilli(gameScreen screen) {
	}

	public boolean jetpack() {
		return false;
	}

	public boolean getJetpackFinished() {
		return true;
	}

	public boolean getNetted() {
		return false;
	}

	public boolean getGranDelay() {
		return false;
	}

	public boolean contains(float x, float y) {
		return false;
	}

	public float getX() {
		return 0;
	}

	public float getY() {
		return 0;
	}

	public float getGranPowerX() {
		return 0;
	}

	public float getGranPowerY() {
		return 0;
	}
}
