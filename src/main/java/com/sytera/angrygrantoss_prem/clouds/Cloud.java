package com.sytera.angrygrantoss_prem.clouds;

import com.sytera.scene.Entity;

public class Cloud {
	public void addClouds(Entity parent, float factor, int a, int b, int[][] positions) {
	}

	public void update(float ySpeed, float xSpeed) {
	}

	public void reset() {
	}
}
