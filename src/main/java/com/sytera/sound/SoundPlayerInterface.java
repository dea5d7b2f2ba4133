/*
 * Sound back end addressed by integer ids: loading, playing, starting and stopping music, and
 * global on and off switches.
 */
package com.sytera.sound;

public interface SoundPlayerInterface {
	void loadBGM(int id, String[] files, boolean loop);

	void loadSound(int id, String[] files);

	void playSound(int id);

	void startMusic(int id);

	void stopMusic(int id);

	void musicOff();

	void soundOff();

	void soundOn();
}
