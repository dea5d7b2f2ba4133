package com.sytera.angrygrantoss_prem.useful;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sytera.scene.AVSprite;

public class FadeSprite extends AVSprite {
	public FadeSprite(TextureRegion region, float speed) {
		super(region);
	}

	public void fade(boolean out) {
	}

	public void update() {
	}
}
