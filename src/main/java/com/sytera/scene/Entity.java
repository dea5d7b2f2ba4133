package com.sytera.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

/** A node of the scene: a position, a visibility and children drawn relative to it. */
public class Entity {
	public float x, y;
	public boolean visible = true;
	public final Array<Entity> children = new Array<Entity>();

	public void addChild(Entity child) {
		children.add(child);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/** Draws this entity, then its children, offset by the parents' positions. */
	public void draw(Batch batch, float offsetX, float offsetY) {
		if (!visible)
			return;
		drawSelf(batch, offsetX + x, offsetY + y);
		for (int i = 0; i < children.size; i++) {
			children.get(i).draw(batch, offsetX + x, offsetY + y);
		}
	}

	protected void drawSelf(Batch batch, float drawX, float drawY) {
	}
}
