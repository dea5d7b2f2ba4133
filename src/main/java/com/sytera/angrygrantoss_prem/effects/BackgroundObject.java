package com.sytera.angrygrantoss_prem.effects;

import com.sytera.scene.Entity;

public class BackgroundObject {
	public BackgroundObject(Entity holder, int index, int low, int high) {
	}

	public void begin() {
	}

	public void update(float powerX, float powerY, float x, float y, float dt) {
	}
}
