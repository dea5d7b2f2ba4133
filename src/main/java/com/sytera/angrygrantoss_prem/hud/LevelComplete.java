/*
 * Shows a run's results on a panel that starts one screen height below the centred camera and
 * climbs to y 0 once show makes it visible. The panel, three text lines and two buttons are all
 * children of one holder, so moving holder moves them together. Touches are turned into holder
 * space by subtracting its position. touchDown and touching only tint buttons; touchUp acts,
 * giving the release to the popup alone while it is visible, else to retry, which hands the
 * preloader the next run, else to home.
 */
package com.sytera.angrygrantoss_prem.hud;

import com.sytera.angrygrantoss_prem.AGT;
import com.sytera.angrygrantoss_prem.Assets;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.preloader.PreloaderOverlay;
import com.sytera.angrygrantoss_prem.screen.TitleScreen;
import com.sytera.angrygrantoss_prem.screen.gameRenderer;
import com.sytera.angrygrantoss_prem.screen.gameScreen;
import com.sytera.core.AVGame;
import com.sytera.scene.AVSprite;
import com.sytera.scene.Entity;
import com.sytera.scene.text.AVFont;
import com.sytera.scene.text.AVTextObject;

/**
 * The end of a run: a panel with its results slides up from below the screen, with retry and
 * home, and the Facebook prompt on top after a new best.
 */
public class LevelComplete {
	AVGame game;
	Entity holder;
	AVTextObject distanceText;
	AVTextObject cashText;
	AVTextObject bestText;
	AVSprite retry;
	AVSprite home;
	FacebookPopup facebookPopup;

	public LevelComplete(Entity mainBack, AVGame game, gameRenderer renderer) {
		this.game = game;
		holder = new Entity();
		AVSprite panel = new AVSprite(Assets.endScreen.getTextureRegion("a-panel"));
		panel.setPosition(-panel.getWidth() / 2, -panel.getHeight() / 2);
		holder.addChild(panel);
		distanceText = text(Assets.whiteFont, 120);
		cashText = text(Assets.yellowFont, 80);
		bestText = text(Assets.yellowFont, 40);
		retry = button("a-button-retry", -230);
		home = button("a-button-home", 110);
		// Starting at -CAMERA_HEIGHT with visible false keeps the panel off screen and undrawn
		// until show runs.
		holder.setPosition(0, -gameRenderer.CAMERA_HEIGHT);
		holder.visible = false;
		mainBack.addChild(holder);
		facebookPopup = new FacebookPopup(mainBack);
	}

	AVTextObject text(AVFont font, float y) {
		AVTextObject text = new AVTextObject(font, "", false);
		text.setPosition(-200, y);
		holder.addChild(text);
		return text;
	}

	AVSprite button(String name, float x) {
		AVSprite button = new AVSprite(Assets.endScreen.getTextureRegion(name));
		button.setPosition(x, -160);
		holder.addChild(button);
		return button;
	}

	public void show() {
		distanceText.setText("Distance: " + (int) Settings.distance + "m", false);
		cashText.setText("Cash: +" + Settings.cashGained, false);
		bestText.setText("Best bonus: +" + Settings.bestCash, false);
		// A zero best bonus hides its line, and the same test below opens the popup only for a
		// positive bonus.
		bestText.visible = Settings.bestCash > 0;
		holder.visible = true;
		if (Settings.bestCash > 0)
			facebookPopup.show();
	}

	public void update(float dt, gameScreen screen) {
		// Climbs 20 units per second of dt, and min clamps it at 0: from y -10 with dt 1 it lands
		// on 0, not 10.
		if (holder.visible && holder.y < 0)
			holder.y = Math.min(0, holder.y + 20 * dt);
	}

	public void touchDown(float x, float y) {
		retry.buttonContains(x - holder.x, y - holder.y);
		home.buttonContains(x - holder.x, y - holder.y);
	}

	public void touching(float x, float y) {
		// Both tints are cleared before the retest, so a finger dragged off a button leaves it
		// untinted.
		retry.returnTint();
		home.returnTint();
		touchDown(x, y);
	}

	public void touchUp(float x, float y, PreloaderOverlay preloader) {
		if (facebookPopup.getVisible())
			facebookPopup.contains(game, x, y, false);
		else if (retry.buttonPullOffContains(x - holder.x, y - holder.y))
			preloader.showPreloader(game);
		else if (home.buttonPullOffContains(x - holder.x, y - holder.y))
			game.setScreen(new TitleScreen((AGT) game));
	}
}
