package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.gran.Gran;
import com.sytera.core.AVGame;
import com.sytera.scene.Entity;

public class Ambulance {
	public Ambulance(Entity worldHolder) {
	}

	public void spawn(float x, float y) {
	}

	public void update(float dt, Gran gran, AVGame game) {
	}
}
