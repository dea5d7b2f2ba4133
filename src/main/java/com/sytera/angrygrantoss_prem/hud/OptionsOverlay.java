/*
 * Builds a pause menu of ten buttons on a panel and a separate how-to page, both hidden children
 * of mainBack that show places at the same point. Each xxxTapTest checks one button through
 * tapped, which needs the menu visible and converts the touch into holder space. It then applies
 * that button's action to Settings, the sound player, the screen or the preloader. update runs
 * each frame to bring the menu back after the page closes, to dim the sound and music buttons and
 * to clear the press tints the tap tests leave.
 */
package com.sytera.angrygrantoss_prem.hud;

import com.badlogic.gdx.Gdx;
import com.sytera.angrygrantoss_prem.AGT;
import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.preloader.PreloaderOverlay;
import com.sytera.angrygrantoss_prem.screen.TitleScreen;
import com.sytera.core.AVGame;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;
import com.sytera.scene.text.AVTextObject;

/**
 * The pause menu and its how-to page. gameScreen hands one press to every tap test, so no two
 * buttons overlap, and none reaches the HUD's pause button.
 */
public class OptionsOverlay {
	/**
	 * Each name is appended to "a-button-" for the atlas lookup; the order sets the grid slot and
	 * must match the index constants below.
	 */
	static final String[] BUTTONS = {"sound-on", "sound-off", "retry", "music-on", "music-off", "home", "how-to",
			"more-games", "privacy", "back"};
	static final int SOUND_ON = 0, SOUND_OFF = 1, RETRY = 2, MUSIC_ON = 3, MUSIC_OFF = 4, HOME = 5, HOW_TO = 6,
			MORE_GAMES = 7, PRIVACY = 8, BACK = 9;
	Entity holder;
	Entity howTo;
	AVSprite[] buttons = new AVSprite[BUTTONS.length];

	public void addOptions(Entity mainBack) {
		// Cleared here so update cannot reopen the menu on a flag left set from before.
		Settings.tutorialScreen = false;
		holder = new Entity();
		holder.addChild(centred(new AVSprite(Assets.endScreen.getTextureRegion("a-panel"))));
		// Column is i % 3 and row is i / 3: BACK, index 9, sits in column 0 of row 3, so its y is
		// 95 - 225 = -130.
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new AVSprite(Assets.endScreen.getTextureRegion("a-button-" + BUTTONS[i]));
			// Slots of 160 x 60, three to a row, four rows inside the 500 x 340 panel.
			buttons[i].setPosition(-245 + i % 3 * 165 + (160 - buttons[i].getWidth()) / 2, 95 - i / 3 * 75);
			holder.addChild(buttons[i]);
		}
		howTo = new Entity();
		howTo.addChild(centred(new AVSprite(Assets.wheelOfFortune.getTextureRegion("greyback"))));
		AVTextObject text = new AVTextObject(Assets.whiteFont, "HOW TO PLAY\n\nDrag to aim the cannon, let go to fire.\n"
				+ "Tap Gran to shoot her higher.\nSteer with the arrows, boost with the\nchilli and the jetpack.\n"
				+ "Buy springs and pillows to bounce on.\n\nTap to close", false);
		text.setPosition(-190, 120);
		howTo.addChild(text);
		mainBack.addChild(holder);
		mainBack.addChild(howTo);
		// Both start hidden; showOptions reveals only the menu, and the page appears only through
		// howToTapTest.
		holder.visible = false;
		howTo.visible = false;
	}

	static AVSprite centred(AVSprite sprite) {
		sprite.setPosition(-sprite.getWidth() / 2, -sprite.getHeight() / 2);
		return sprite;
	}

	public void show(float x, float y) {
		holder.setPosition(x, y);
		howTo.setPosition(x, y);
	}

	public void showOptions(AVGame game) {
		holder.visible = true;
		Settings.options = true;
	}

	public void hideOptions(AVGame game) {
		holder.visible = false;
	}

	public boolean getVisible() {
		return holder.visible;
	}

	public void update(AVGame game) {
		// The press that closes the page brings the options back only on the next frame, so that
		// press reaches none of their buttons.
		if (Settings.tutorialScreen && !howTo.visible) {
			Settings.tutorialScreen = false;
			holder.visible = true;
		}
		// Any new touch anywhere on screen closes the page, not only one on its text.
		if (howTo.visible && Gdx.input.justTouched())
			howTo.visible = false;
		// With sound on, sound-on is drawn at half alpha and sound-off at full, and the reverse
		// with it off; music works the same way.
		buttons[SOUND_ON].setAlpha(Settings.sounds ? 0.5f : 1);
		buttons[SOUND_OFF].setAlpha(Settings.sounds ? 1 : 0.5f);
		buttons[MUSIC_ON].setAlpha(Settings.music ? 0.5f : 1);
		buttons[MUSIC_OFF].setAlpha(Settings.music ? 1 : 0.5f);
		for (int i = 0; i < buttons.length; i++)
			buttons[i].returnTint();
	}

	boolean tapped(int button, float x, float y) {
		// False while the menu is hidden, which includes the time the how-to page is open, so no
		// menu button acts then.
		return holder.visible && buttons[button].buttonContains(x - holder.x, y - holder.y);
	}

	public void backTapTest(float x, float y, AVGame game, boolean backPressed) {
		if (tapped(BACK, x, y))
			hideOptions(game);
	}

	public void homeTapTest(float x, float y, AVGame game) {
		if (tapped(HOME, x, y))
			game.setScreen(new TitleScreen((AGT) game));
	}

	public void moreGamesTapTest(float x, float y, AVGame game) {
		if (tapped(MORE_GAMES, x, y))
			Gdx.net.openURI("https://example.com/more-games");
	}

	public void soundOnTapTest(float x, float y, AVGame game) {
		if (tapped(SOUND_ON, x, y)) {
			Settings.sounds = true;
			AVSound.getSoundPlayer().soundOn();
		}
	}

	public void soundOffTapTest(float x, float y, AVGame game) {
		if (tapped(SOUND_OFF, x, y)) {
			Settings.sounds = false;
			AVSound.getSoundPlayer().soundOff();
		}
	}

	public void musicOnTapTest(float x, float y, AVGame game) {
		if (tapped(MUSIC_ON, x, y)) {
			Settings.music = true;
			AVSound.getSoundPlayer().startMusic(Settings.track);
		}
	}

	public void musicOffTapTest(float x, float y, AVGame game) {
		if (tapped(MUSIC_OFF, x, y)) {
			Settings.music = false;
			AVSound.getSoundPlayer().musicOff();
		}
	}

	public void retryTapTest(float x, float y, AVGame game, PreloaderOverlay preloader) {
		if (tapped(RETRY, x, y))
			preloader.showPreloader(game);
	}

	public void howToTapTest(float x, float y, AVGame game, PreloaderOverlay preloader) {
		if (tapped(HOW_TO, x, y)) {
			holder.visible = false;
			// The flag records that the page came from the menu; update uses it to show the menu
			// again once the page is closed.
			howTo.visible = true;
			Settings.tutorialScreen = true;
		}
	}

	public void privatePolicyTapTest(float x, float y, AVGame game, PreloaderOverlay preloader) {
		if (tapped(PRIVACY, x, y))
			Gdx.net.openURI("https://example.com/privacy");
	}
}
