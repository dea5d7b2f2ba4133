/*
 * A scene node drawing a string in an AVFont, with its own x and y scale and a measured width.
 */
package com.sytera.scene.text;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.sytera.scene.Entity;

public class AVTextObject extends Entity {
	final AVFont font;
	final GlyphLayout layout = new GlyphLayout();
	public String text;
	public float scaleX = 1, scaleY = 1;

	public AVTextObject(AVFont font, String text, boolean center) {
		this.font = font;
		this.text = text;
	}

	public void setText(String text, boolean center) {
		this.text = text;
	}

	public float getWidth() {
		// Scale lives on the BitmapFont, which every text using the same AVFont shares, so it is
		// set again before each measure and each draw.
		font.font.getData().setScale(scaleX, scaleY);
		layout.setText(font.font, text);
		return layout.width;
	}

	@Override
	protected void drawSelf(Batch batch, float drawX, float drawY) {
		font.font.getData().setScale(scaleX, scaleY);
		font.font.setColor(font.color);
		font.font.draw(batch, text, drawX, drawY);
	}
}
