package com.sytera.angrygrantoss_prem.effects;

import com.sytera.scene.Entity;

public class ChilliTime {
	public ChilliTime(Entity mainBack, float width, float height) {
	}

	public void show() {
	}

	public boolean update(float dt) {
		return false;
	}
}
