/*
 * A screen driven by AVGame: update, then present each frame, plus lifecycle and back-key hooks.
 */
package com.sytera.core;

public abstract class AVScreen {
	protected final AVGame game;

	public AVScreen(AVGame game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void backPressed();
}
