package com.sytera.angrygrantoss_prem.useful;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sytera.scene.AVSprite;

/**
 * A sprite that fades: fade(true) sends it out to alpha 0, fade(false) brings it in to 1, by speed
 * each update.
 */
public class FadeSprite extends AVSprite {
	float speed;
	boolean out;

	public FadeSprite(TextureRegion region, float speed) {
		super(region);
		this.speed = speed;
	}

	public void fade(boolean out) {
		this.out = out;
	}

	public void update() {
		if (out)
			setAlpha(Math.max(0, getAlpha() - speed));
		else
			setAlpha(Math.min(1, getAlpha() + speed));
	}
}
