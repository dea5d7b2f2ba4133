package com.sytera.angrygrantoss_prem.effects;

import com.sytera.scene.Entity;

public class Firework {
	public Firework(Entity mainBack) {
	}

	public void start() {
	}

	public boolean getFired() {
		return false;
	}

	public void update(float dt) {
	}
}
