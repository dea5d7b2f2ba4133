/*
 * Builds the barrel and body in the world and the power meter in mainBack, then turns touch input
 * into a launch. While the finger is held, touch aims the barrel within 5 to 85 degrees and sweeps
 * power between 0 and 1. A release after a hold derives the speed from cannonType and power and
 * calls gran.launch.
 */
package com.sytera.angrygrantoss_prem.cannon;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.gran.Gran;
import com.sytera.angrygrantoss_prem.screen.gameRenderer;
import com.sytera.angrygrantoss_prem.useful.PopupText;
import com.sytera.core.AVGame;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;

/**
 * The cannon at the world's start. Holding a finger aims the barrel at it and swings the power
 * meter up and down; the release fires gran. mouthX, mouthY is where she sits before the shot.
 */
public class Cannon {
	/**
	 * The world point the barrel turns about. The mouth sits 100 from it along the barrel.
	 */
	static final float PIVOT_X = -290, PIVOT_Y = -160;
	public float mouthX, mouthY;
	Part barrel, bar;
	AVSprite meter;
	float power, step = 0.025f;
	boolean aimed;

	/** A region drawn rotated and stretched upward, about a point on its left edge. */
	static class Part extends Entity {
		TextureRegion region;
		/**
		 * originY is the height of the turning point on the region's left edge. scaleY is left at
		 * 1 for the barrel and set to the power for the bar.
		 */
		float originY, angle, scaleY = 1;

		Part(String name, float originY) {
			region = Assets.wacky.getTextureRegion(name);
			this.originY = originY;
		}

		protected void drawSelf(Batch batch, float drawX, float drawY) {
			batch.draw(region, drawX, drawY, 0, originY, region.getRegionWidth(), region.getRegionHeight(), 1, scaleY, angle);
		}
	}

	public void addCannon(int type, Entity worldHolder, Entity mainBack, gameRenderer renderer) {
		barrel = new Part("cannon-barrel", 20);
		// Lowered by the barrel's originY of 20, so its turning point lands exactly on the pivot.
		barrel.setPosition(PIVOT_X, PIVOT_Y - 20);
		worldHolder.addChild(barrel);
		AVSprite body = new AVSprite(Assets.wacky.getTextureRegion("cannon"));
		body.setPosition(PIVOT_X - 45, -200);
		worldHolder.addChild(body);
		meter = new AVSprite(Assets.wacky.getTextureRegion("power-meter"));
		bar = new Part("power-bar", 0);
		bar.setPosition(5, 5);
		bar.scaleY = 0;
		meter.addChild(bar);
		mainBack.addChild(meter);
		// Aims at 45 degrees so mouthX and mouthY are valid before the first touch. The mouth then
		// sits at about (-219.3, -89.3).
		aim(45);
		Settings.fired = false;
		Settings.faded = false;
	}

	void aim(float angle) {
		barrel.angle = angle;
		mouthX = PIVOT_X + 100 * MathUtils.cosDeg(angle);
		mouthY = PIVOT_Y + 100 * MathUtils.sinDeg(angle);
	}

	public void touch(float x, float y, boolean down, float dt, Gran gran, AVGame game, PopupText popupText) {
		if (down) {
			aimed = true;
			// atan2 returns radians, which are converted to degrees and then clamped, so a touch
			// behind or below the pivot still aims between 5 and 85.
			aim(MathUtils.clamp(MathUtils.atan2(y - PIVOT_Y, x - PIVOT_X) * MathUtils.radDeg, 5, 85));
			// With dt = 1, 40 frames take power from 0 to 1. After clamping, landing on exactly 0
			// or 1 flips the step, so the meter sweeps up and down.
			power = MathUtils.clamp(power + step * dt, 0, 1);
			if (power == 1 || power == 0)
				step = -step;
			bar.scaleY = power;
		} else if (aimed) {
			// For example, cannonType 2 at power 0.5 gives (20 + 10) × 0.7 = 21. Even a power of 0
			// still gives 40 percent of the top speed.
			float speed = (20 + 5 * Settings.cannonType) * (0.4f + 0.6f * power);
			gran.launch(speed * MathUtils.cosDeg(barrel.angle), speed * MathUtils.sinDeg(barrel.angle));
			Settings.fired = true;
			Settings.faded = true;
			AVSound.getSoundPlayer().playSound(AVSound.cannon);
			// A power of 0.95 or more counts as perfect and adds 50 to perfectAmount.
			if (power >= 0.95f) {
				popupText.setText("PERFECT!", false);
				popupText.popUp();
				Settings.perfectAmount += 50;
			}
		}
	}

	public void update(float granX, float granY) {
		meter.setPosition(granX + 60, granY - 40);
		meter.visible = !Settings.fired;
	}
}
