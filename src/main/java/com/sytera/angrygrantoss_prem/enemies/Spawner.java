package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.gran.Gran;
import com.sytera.core.AVGame;
import com.sytera.scene.Entity;

public class Spawner {
	public void addAirSpawns(Entity worldHolder) {
	}

	public void addGroundSpawns(Entity worldHolder) {
	}

	public void spawnAir(float granX, float granWorldY, float powerX, float powerY) {
	}

	public void spawnGround(float granX) {
	}

	public void update(float dt, Gran gran, AVGame game) {
	}
}
