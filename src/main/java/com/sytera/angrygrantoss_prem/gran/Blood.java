/*
 * Keeps six splats in the world holder, hidden until used. splat takes the next one in a ring, so
 * the seventh splat reuses the first. update lowers each shown splat's alpha by 0.005 per call, so
 * one fades in about 200 calls and is then hidden.
 */
package com.sytera.angrygrantoss_prem.gran;

import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;

/** A few blood splats on the ground, reused in turn; each fades out after its bounce. */
public class Blood {
	AVSprite[] splats = new AVSprite[6];
	int next;

	public void addBlood(Entity worldHolder) {
		for (int i = 0; i < splats.length; i++) {
			splats[i] = new AVSprite(Assets.granPoses.getTextureRegion("blood"));
			splats[i].visible = false;
			worldHolder.addChild(splats[i]);
		}
	}

	public void update() {
		for (int i = 0; i < splats.length; i++) {
			if (splats[i].visible) {
				splats[i].setAlpha(splats[i].getAlpha() - 0.005f);
				splats[i].visible = splats[i].getAlpha() > 0;
			}
		}
	}

	public void splat(float x, float y) {
		AVSprite splat = splats[next];
		next = (next + 1) % splats.length;
		// Centres the splat on x, y.
		splat.setPosition(x - splat.getWidth() / 2, y - splat.getHeight() / 2);
		splat.setAlpha(1);
		splat.visible = true;
	}
}
