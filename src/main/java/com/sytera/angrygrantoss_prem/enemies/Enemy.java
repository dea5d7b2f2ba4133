package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.scene.AVSprite;

/** Something gran can meet: its art, the sound of the hit and the push it gives her. */
public class Enemy extends AVSprite {
	int sound;
	float pushX, pushY;

	public Enemy(String region, int sound, float pushX, float pushY) {
		super(Assets.enemies2.getTextureRegion(region));
		this.sound = sound;
		this.pushX = pushX;
		this.pushY = pushY;
		visible = false;
	}
}
