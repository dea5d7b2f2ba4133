/*
 * A scene node drawing one texture region with a scale, an alpha and a press tint, hit-tested
 * against its scaled bounds.
 */
package com.sytera.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A textured entity. Its hit tests work on its own bounds in its parent's space: a press inside
 * tints it pressed, a release clears the tint.
 */
public class AVSprite extends Entity {
	private static final float PRESSED_TINT = 0.7f;
	TextureRegion region;
	float scale = 1;
	float alpha = 1;
	float tint = 1;

	public AVSprite(TextureRegion region) {
		this.region = region;
	}

	public float getWidth() {
		return region.getRegionWidth() * scale;
	}

	public float getHeight() {
		return region.getRegionHeight() * scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public float getAlpha() {
		return alpha;
	}

	public boolean boundContains(float touchX, float touchY, float pad) {
		// Edges count, and pad widens every side: a 100 by 50 sprite at (10, 20) accepts (110, 70)
		// with pad 0, and (115, 70) only with pad 5 or more.
		boolean inside = touchX >= x - pad && touchX <= x + getWidth() + pad && touchY >= y - pad
				&& touchY <= y + getHeight() + pad;
		// Only a hit sets the tint; a miss leaves the current tint, so returnTint is what clears
		// it.
		if (inside)
			tint = PRESSED_TINT;
		return inside;
	}

	public boolean contains(float touchX, float touchY, float pad) {
		return boundContains(touchX, touchY, pad);
	}

	public boolean buttonContains(float touchX, float touchY) {
		return boundContains(touchX, touchY, 0);
	}

	public boolean pullOffContains(float touchX, float touchY, float pad) {
		boolean inside = boundContains(touchX, touchY, pad);
		returnTint();
		return inside;
	}

	public boolean buttonPullOffContains(float touchX, float touchY) {
		return pullOffContains(touchX, touchY, 0);
	}

	public void returnTint() {
		tint = 1;
	}

	@Override
	protected void drawSelf(Batch batch, float drawX, float drawY) {
		batch.setColor(tint, tint, tint, alpha);
		batch.draw(region, drawX, drawY, 0, 0, region.getRegionWidth(), region.getRegionHeight(), scale, scale, 0);
		// The colour goes back to white so that sprites and text drawn later in the same batch are
		// not tinted.
		batch.setColor(1, 1, 1, 1);
	}
}
