/*
 * Builds a hidden sign with centred text in mainBack. positionForDrop acts only on its first call:
 * it writes the distance in whole metres, places the holder and shows it. update then pulls the
 * holder down with growing speed until it rests at GROUND.
 */
package com.sytera.angrygrantoss_prem.effects;

import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;
import com.sytera.scene.text.AVTextObject;

/** The sign showing the run's distance, dropped once from above to rest on the ground. */
public class Signpost {
	static final float GRAVITY = 3000, GROUND = -200;
	Entity holder = new Entity();
	AVSprite sign;
	AVTextObject text;
	float speed;
	boolean placed;

	public Signpost(Entity mainBack) {
		sign = new AVSprite(Assets.wacky.getTextureRegion("signpost"));
		sign.setPosition(-sign.getWidth() / 2, 0);
		text = new AVTextObject(Assets.whiteFont, "", true);
		holder.addChild(sign);
		holder.addChild(text);
		holder.visible = false;
		mainBack.addChild(holder);
	}

	public void positionForDrop(float x, float y) {
		if (placed)
			return;
		placed = true;
		text.setText((int) Settings.distance + "m", true);
		// Centres the text over the sign, whose x is also centred on 0, and places it 20 below the
		// sign's top.
		text.setPosition(-text.getWidth() / 2, sign.getHeight() - 20);
		holder.setPosition(x, y);
		holder.visible = true;
	}

	public void update(float dt) {
		speed += GRAVITY * dt;
		// The speed keeps growing, but Math.max pins y at GROUND once it gets there.
		holder.y = Math.max(GROUND, holder.y - speed * dt);
	}
}
