/*
 * Creates one popup per achievement name on mainBack. Each update tests the three conditions and,
 * the first time one holds, pops its text and plays textPop. update must be called every frame,
 * because it also advances every popup.
 */
package com.sytera.angrygrantoss_prem.achievements;

import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.useful.PopupText;
import com.sytera.scene.Entity;

/**
 * Achievements on the run's counters, each announced once a run. ammoFired is never reset, so
 * shots count from its value when the run began.
 */
public class AchievementCheck {
	static final String[] NAMES = {"Achievement: 1000m!", "Achievement: Chav Bowled!", "Achievement: 10 Shots!"};
	PopupText[] popups = new PopupText[NAMES.length];
	boolean[] done = new boolean[NAMES.length];
	/**
	 * Captured when the object is built, so the shot count starts fresh only when a new
	 * AchievementCheck is created for the run.
	 */
	int ammoAtStart = Settings.ammoFired;

	public AchievementCheck(Entity mainBack) {
		for (int i = 0; i < NAMES.length; i++) {
			popups[i] = new PopupText(false, Assets.yellowFont, NAMES[i], 1.2f, 0.1f, 0.1f, 2000);
			// Stacks the popups 40 apart, at y = 20, -20 and -60.
			popups[i].setPos(0, 20 - 40 * i);
			mainBack.addChild(popups[i].getHolder());
		}
	}

	public void update(float deltaTime) {
		// The order must match NAMES: distance over 1000, any chav hit, then ten shots since the
		// start.
		boolean[] met = {Settings.distance > 1000, Settings.chavsHit > 0, Settings.ammoFired - ammoAtStart >= 10};
		for (int i = 0; i < NAMES.length; i++) {
			if (met[i] && !done[i]) {
				done[i] = true;
				popups[i].popUp();
				AVSound.getSoundPlayer().playSound(AVSound.textPop);
			}
			popups[i].update();
		}
	}
}
