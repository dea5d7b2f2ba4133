// Stand-in for the audio device: it plays no file, but keeps what is loaded, which music plays,
// whether effects are muted, and the effects played.
package com.sytera.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.IntArray;

public class SoundPlayer implements SoundPlayerInterface {
	public final IntArray loaded = new IntArray();
	public final IntArray played = new IntArray();
	public int musicPlaying = -1;
	public boolean muted;

	public void loadBGM(int id, String[] files, boolean loop) {
		loaded.add(id);
	}

	public void loadSound(int id, String[] files) {
		loaded.add(id);
	}

	public void playSound(int id) {
		if (muted)
			return;
		played.add(id);
		Gdx.app.log("SoundPlayer", "sound " + id);
	}

	public void startMusic(int id) {
		musicPlaying = id;
	}

	public void stopMusic(int id) {
		if (musicPlaying == id)
			musicPlaying = -1;
	}

	public void musicOff() {
		musicPlaying = -1;
	}

	public void soundOff() {
		muted = true;
	}

	public void soundOn() {
		muted = false;
	}
}
