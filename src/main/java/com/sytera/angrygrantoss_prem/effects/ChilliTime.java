/*
 * show() sets Settings.chilliTime, shows the picture and restarts the timer. Each update adds dt
 * to the timer; once it passes LENGTH, update clears the flag and hides the picture.
 */
package com.sytera.angrygrantoss_prem.effects;

import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;

/**
 * The chilli moment: a full-screen chilli for LENGTH seconds, during which update reports true and
 * the run stands still.
 */
public class ChilliTime {
	static final float LENGTH = 1.5f;
	AVSprite chilli;
	float time;

	public ChilliTime(Entity mainBack, float width, float height) {
		chilli = new AVSprite(Assets.wacky.getTextureRegion("chilli-time"));
		// Scales by the larger ratio so the picture covers both the width and the height. For
		// example, an 800 × 480 screen with a 400 × 400 region gives a scale of 2, and the excess
		// height is cropped.
		chilli.setScale(Math.max(width / chilli.getWidth(), height / chilli.getHeight()));
		chilli.setPosition(-width / 2, -height / 2);
		chilli.visible = false;
		mainBack.addChild(chilli);
	}

	public void show() {
		Settings.chilliTime = true;
		chilli.visible = true;
		time = 0;
	}

	public boolean update(float dt) {
		// Returns false at once while the flag is off, so update can be called every frame.
		if (!Settings.chilliTime)
			return false;
		time += dt;
		// The comparison is strictly greater, so a time exactly equal to LENGTH still reports
		// true.
		if (time > LENGTH) {
			Settings.chilliTime = false;
			chilli.visible = false;
			return false;
		}
		return true;
	}
}
