package com.sytera.angrygrantoss_prem.useful;

import com.sytera.scene.Entity;
import com.sytera.scene.text.AVFont;
import com.sytera.scene.text.AVTextObject;

/**
 * A line of text that pops up centred on its position: it starts at startScale, grows by growth
 * each update to its scale, stays for millis and goes.
 */
public class PopupText {
	Entity holder;
	AVTextObject text;
	float scale;
	float startScale;
	float growth;
	int millis;
	long shownAt;

	public PopupText(boolean visible, AVFont font, String text, float scale, float startScale, float growth, int millis) {
		this.scale = scale;
		this.startScale = startScale;
		this.growth = growth;
		this.millis = millis;
		holder = new Entity();
		this.text = new AVTextObject(font, text, true);
		holder.addChild(this.text);
		holder.visible = false;
	}

	public void setPos(float x, float y) {
		holder.setPosition(x, y);
	}

	public Entity getHolder() {
		return holder;
	}

	public void setText(String text, boolean center) {
		this.text.setText(text, center);
	}

	public void popUp() {
		text.scaleX = text.scaleY = startScale;
		shownAt = System.currentTimeMillis();
		holder.visible = true;
	}

	public void update() {
		if (!holder.visible)
			return;
		if (text.scaleX < scale)
			text.scaleX = text.scaleY = Math.min(scale, text.scaleX + growth);
		text.setPosition(-text.getWidth() / 2, 0);
		if (System.currentTimeMillis() - shownAt > millis)
			holder.visible = false;
	}
}
