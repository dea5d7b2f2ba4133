package com.sytera.angrygrantoss_prem.effects;

import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;

/**
 * A sight in the sky, in the world. The one chosen for the run comes in from the right once gran's
 * height lies in its band (pushed-down convention: -height between low and high) and drifts left
 * until it is left behind.
 */
public class BackgroundObject {
	static final float DRIFT = 60;
	Entity holder;
	AVSprite sprite;
	int index, low, high;
	boolean ready;

	BackgroundObject(Entity holder, int index, int low, int high, String region) {
		this.holder = holder;
		this.index = index;
		this.low = low;
		this.high = high;
		sprite = new AVSprite(Assets.wacky.getTextureRegion(region));
		sprite.visible = false;
		holder.addChild(sprite);
	}

	public void begin() {
		ready = index == Settings.spawnChoice;
	}

	public void update(float powerX, float powerY, float x, float y, float dt) {
		if (ready && -y >= low && -y <= high) {
			ready = false;
			sprite.setPosition(-holder.x + 400, y + 60);
			sprite.visible = true;
		}
		sprite.x -= DRIFT * dt;
		if (sprite.x + sprite.getWidth() < -holder.x - 400)
			sprite.visible = false;
	}
}
