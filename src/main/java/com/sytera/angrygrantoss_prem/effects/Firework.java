/*
 * Builds SPARKS sprites under a hidden holder in mainBack. start() places the holder, gives each
 * spark an outward velocity and plays the sparkle sound. update moves the sparks under gravity and
 * fades them until LIFE has passed.
 */
package com.sytera.angrygrantoss_prem.effects;

import com.badlogic.gdx.math.MathUtils;
import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;

/** One burst of sparks in the upper screen that fly out, fall and fade over LIFE seconds. */
public class Firework {
	static final int SPARKS = 24;
	static final float LIFE = 1.5f, GRAVITY = 150;
	Entity holder = new Entity();
	AVSprite[] sparks = new AVSprite[SPARKS];
	float[] vx = new float[SPARKS], vy = new float[SPARKS];
	float time;
	/**
	 * Stays true after the first start, so getFired reports whether a burst was ever set off.
	 */
	boolean fired;

	public Firework(Entity mainBack) {
		for (int i = 0; i < SPARKS; i++) {
			sparks[i] = new AVSprite(Assets.wacky.getTextureRegion("spark"));
			holder.addChild(sparks[i]);
		}
		holder.visible = false;
		mainBack.addChild(holder);
	}

	public void start() {
		fired = true;
		// Picks x from -200 to 200 and y from 60 to 140, relative to mainBack's origin.
		holder.setPosition(MathUtils.random(-200, 200), MathUtils.random(60, 140));
		for (int i = 0; i < SPARKS; i++) {
			// Spreads the sparks evenly round a circle, 24 of them at 15 degrees apart, each with
			// its own random speed.
			float angle = MathUtils.PI2 * i / SPARKS, speed = MathUtils.random(100, 220);
			vx[i] = MathUtils.cos(angle) * speed;
			vy[i] = MathUtils.sin(angle) * speed;
			sparks[i].setPosition(0, 0);
		}
		holder.visible = true;
		AVSound.getSoundPlayer().playSound(AVSound.sparkle);
	}

	public boolean getFired() {
		return fired;
	}

	public void update(float dt) {
		if (!holder.visible)
			return;
		time += dt;
		for (int i = 0; i < SPARKS; i++) {
			vy[i] -= GRAVITY * dt;
			sparks[i].setPosition(sparks[i].x + vx[i] * dt, sparks[i].y + vy[i] * dt);
			// Alpha falls linearly, so at time 0.75 it is 0.5.
			sparks[i].setAlpha(Math.max(0, 1 - time / LIFE));
		}
		// Hides the holder once time reaches LIFE, which also makes later updates return early.
		holder.visible = time < LIFE;
	}
}
