package com.sytera.angrygrantoss_prem.useful;

import com.sytera.scene.Entity;
import com.sytera.scene.text.AVFont;

public class PopupText {
	Entity holder = new Entity();

	public PopupText(boolean unused, AVFont font, String text, float scale, float a, float b, int millis) {
	}

	public void setPos(float x, float y) {
	}

	public Entity getHolder() {
		return holder;
	}

	public void setText(String text, boolean center) {
	}

	public void popUp() {
	}

	public void update() {
	}
}
