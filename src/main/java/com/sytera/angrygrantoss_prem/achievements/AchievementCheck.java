package com.sytera.angrygrantoss_prem.achievements;

import com.sytera.scene.Entity;

public class AchievementCheck {
	public AchievementCheck(Entity mainBack) {
	}

	public void update(float dt) {
	}
}
