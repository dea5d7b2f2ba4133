package com.sytera.scene.text;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** The font built into libGDX, in one colour. */
public class AVFont {
	final BitmapFont font = new BitmapFont();
	final Color color;

	public AVFont(Color color) {
		this.color = color;
	}
}
