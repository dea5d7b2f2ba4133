/*
 * addGran makes the sprite and zeroes the shared speed fields. Each update takes one of three
 * paths. Before the shot, it pins gran to the cannon mouth. After death, it only counts the delay.
 * In flight, it applies jetpack, arrows, net and gravity, bounces or slides her on the ground and
 * scrolls the world holder. launch, boost, net, swipe, chilli and jetpack are how other classes
 * change her motion.
 */
package com.sytera.angrygrantoss_prem.gran;

import com.badlogic.gdx.math.MathUtils;
import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.cannon.Cannon;
import com.sytera.angrygrantoss_prem.hud.HUD;
import com.sytera.angrygrantoss_prem.screen.gameRenderer;
import com.sytera.angrygrantoss_prem.screen.gameScreen;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;

/**
 * Gran in flight. Her x on screen stays put and the world scrolls by powerX; worldY is the height
 * of her feet in the world, and above CEILING the world is pushed down instead of her rising.
 */
public class Gran {
	static final float GRAVITY = 0.2f, GROUND = -200, CEILING = 50;
	AVSprite sprite;
	Blood blood;
	/**
	 * jetTime counts down while the jetpack pushes; delay counts time since she was killed.
	 */
	float powerX, powerY, worldY, jetTime, delay;
	boolean netted;

	public void addGran(Entity mainBack, Blood blood, gameRenderer renderer) {
		this.blood = blood;
		sprite = new AVSprite(Assets.granPoses.getTextureRegion("gran"));
		mainBack.addChild(sprite);
		Settings.xSpeed = 0;
		Settings.ySpeed = 0;
		Settings.worldHolderY = 0;
		Settings.leftArrow = false;
		Settings.rightArrow = false;
	}

	public void update(float dt, Entity worldHolder, Cannon cannon, gameRenderer renderer, gameScreen screen, HUD hud) {
		if (!Settings.fired) {
			sprite.setPosition(cannon.mouthX - sprite.getWidth() / 2, cannon.mouthY - sprite.getHeight() / 2);
			// Keeps worldY at the mouth so that the first flight frame starts from there.
			worldY = sprite.y;
			return;
		}
		if (Settings.killed) {
			delay += dt;
			return;
		}
		// While active, the jetpack adds 0.1 to powerX and 0.35 to powerY per unit of dt, for 120
		// units.
		if (jetTime > 0) {
			jetTime -= dt;
			powerX += 0.1f * dt;
			powerY += 0.35f * dt;
		}
		if (Settings.leftArrow)
			powerY -= 0.3f * dt;
		if (Settings.rightArrow)
			powerY += 0.15f * dt;
		// Nothing here clears netted, so powerX stays at 0. Her first soft landing then ends the
		// run.
		if (netted)
			powerX = 0;
		powerY -= GRAVITY * dt;
		worldY += powerY * dt;
		if (worldY <= GROUND) {
			worldY = GROUND;
			// A landing faster than 2 downward bounces her; a slower one stops her vertical speed
			// and starts a slide.
			if (powerY < -2) {
				// floorHit1, 2 and 3 are consecutive ids
				AVSound.getSoundPlayer().playSound(AVSound.floorHit1 + MathUtils.random(2));
				blood.splat(sprite.x + sprite.getWidth() / 2 - worldHolder.x, GROUND);
				// For example, powerY -10 with no items bounces her at 6 and scales powerX by 0.8.
				// With the pillow, the bounce is 8.5 and powerX is scaled by 0.925.
				float keep = Settings.pillow ? 0.85f : 0.6f;
				powerY = -powerY * keep + (Settings.springs ? 20 : 0);
				powerX *= (1 + keep) / 2;
				Settings.pillow = false;
				Settings.springs = false;
			} else {
				powerY = 0;
				// Friction lowers powerX by 0.2 per unit of dt while she slides. Reaching 0 marks
				// her killed and plays granOw.
				powerX -= 0.2f * dt;
				if (powerX <= 0) {
					powerX = 0;
					Settings.killed = true;
					AVSound.getSoundPlayer().playSound(AVSound.granOw);
				}
			}
		}
		// Moves the world left by powerX, which scrolls the scene while gran's screen x stays the
		// same.
		worldHolder.x -= powerX * dt;
		// The holder stays at 0 below CEILING. Above it, worldY 150 for example gives -100, so the
		// sprite's screen y stays at 50.
		worldHolder.y = Math.min(0, CEILING - worldY);
		sprite.y = worldY + worldHolder.y;
		Settings.worldHolderY = worldHolder.y;
		Settings.xSpeed = powerX * dt;
		Settings.ySpeed = powerY * dt;
		Settings.distance += powerX * Settings.distanceMultiplier * dt;
	}

	public void launch(float powerX, float powerY) {
		this.powerX = powerX;
		this.powerY = powerY;
	}

	/**
	 * Drops any downward speed before adding the push, and keeps powerX from going negative. For
	 * example, a push of -2 at powerX 1 leaves powerX at 0.
	 */
	public void boost(float powerX, float powerY) {
		this.powerX = Math.max(0, this.powerX + powerX);
		this.powerY = Math.max(this.powerY, 0) + powerY;
	}

	public void net() {
		netted = true;
	}

	public void swipe(HUD hud) {
		boost(2, 8);
		hud.flash();
	}

	public void chilli(gameScreen screen) {
		boost(10, 20);
		screen.showChilli();
	}

	public boolean jetpack() {
		if (!Settings.fired || Settings.killed)
			return false;
		// Refused before the shot or after death. Otherwise it restarts the 120-unit countdown.
		jetTime = 120;
		return true;
	}

	public boolean getJetpackFinished() {
		return jetTime <= 0;
	}

	public boolean getNetted() {
		return netted;
	}

	public boolean getGranDelay() {
		// Becomes true once 60 units of dt have passed since death.
		return delay >= 60;
	}

	public boolean contains(float x, float y) {
		return sprite.pullOffContains(x, y, 20);
	}

	public float getX() {
		return sprite.x;
	}

	public float getY() {
		return sprite.y;
	}

	public float getGranPowerX() {
		return powerX;
	}

	public float getGranPowerY() {
		return powerY;
	}
}
