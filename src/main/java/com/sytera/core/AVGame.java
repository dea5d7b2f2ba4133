/*
 * Runs the app's one current screen: each libGDX frame calls its update, then its present, and
 * pause, resume and dispose are passed on. create makes this object the input processor, so input
 * events come here.
 */
package com.sytera.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.sytera.sound.SoundPlayerInterface;

public abstract class AVGame implements ApplicationListener, InputProcessor {
	protected AndroidActivityBase m_Base;
	protected SoundPlayerInterface m_SoundPlayer;
	protected AVScreen m_Screen;

	public AVGame(AndroidActivityBase base, SoundPlayerInterface soundPlayer) {
		m_Base = base;
		m_SoundPlayer = soundPlayer;
	}

	@Override
	public void create() {
		Gdx.input.setInputProcessor(this);
		m_Screen = getStartScreen();
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		m_Screen.update(delta);
		m_Screen.present(delta);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		m_Screen.pause();
	}

	@Override
	public void resume() {
		m_Screen.resume();
	}

	@Override
	public void dispose() {
		m_Screen.dispose();
	}

	public void setScreen(AVScreen screen) {
		// The old screen is disposed before the swap; render reads the field afresh, so a switch
		// made during update is presented in the same frame.
		m_Screen.dispose();
		m_Screen = screen;
	}

	public AndroidActivityBase getBase() {
		return m_Base;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		// The int cast truncates toward zero: 1.7 becomes 1 and -0.5 becomes 0.
		return scrolled((int) amountY);
	}

	public abstract boolean scrolled(int amount);

	public abstract void save();

	public abstract AVScreen getStartScreen();
}
