package com.sytera.angrygrantoss_prem.clouds;

import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;

/**
 * A layer of clouds in mainBack, placed from the screen's left edge. They scroll by the speeds
 * times the layer's factor and wrap round a field of SPAN_X by SPAN_Y.
 */
public class Cloud {
	static final float SPAN_X = 2000, SPAN_Y = 720;
	AVSprite[] clouds;
	int[][] positions;
	float factor;

	public void addClouds(Entity parent, float factor, int span, int speed, int[][] positions) {
		this.factor = factor;
		this.positions = positions;
		clouds = new AVSprite[positions.length];
		for (int i = 0; i < clouds.length; i++) {
			clouds[i] = new AVSprite(Assets.space.getTextureRegion("cloud" + positions[i][2]));
			parent.addChild(clouds[i]);
		}
		reset();
	}

	public void update(float ySpeed, float xSpeed) {
		for (int i = 0; i < clouds.length; i++) {
			AVSprite c = clouds[i];
			c.x = wrap(c.x - xSpeed * factor, -550, SPAN_X);
			c.y = wrap(c.y - ySpeed * factor, -300, SPAN_Y);
		}
	}

	static float wrap(float v, float low, float span) {
		return low + ((v - low) % span + span) % span;
	}

	public void reset() {
		for (int i = 0; i < clouds.length; i++)
			clouds[i].setPosition(positions[i][0] - 400, positions[i][1]);
	}
}
