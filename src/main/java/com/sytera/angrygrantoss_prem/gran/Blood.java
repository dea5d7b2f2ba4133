package com.sytera.angrygrantoss_prem.gran;

import com.sytera.scene.Entity;

public class Blood {
	public void addBlood(Entity worldHolder) {
	}

	public void update() {
	}

	public void splat(float x, float y) {
	}
}
