package com.sytera.angrygrantoss_prem.effects;

import com.sytera.scene.Entity;

public class Signpost {
	public Signpost(Entity mainBack) {
	}

	public void positionForDrop(float x, float y) {
	}

	public void update(float dt) {
	}
}
