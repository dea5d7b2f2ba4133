/*
 * An Enemy placed straight into the world holder, outside Spawner's lists. spawn places it, shows
 * it and plays the horn. update moves it right by gran's powerX + 8, and once it reaches her it
 * launches her with (18, 14) and hides.
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.gran.Gran;
import com.sytera.core.AVGame;
import com.sytera.scene.Entity;

/** Drives up from behind, a little faster than the world scrolls, and launches gran again. */
public class Ambulance extends Enemy {
	Entity holder;

	public Ambulance(Entity worldHolder) {
		super("ambulance", AVSound.horn, 18, 14);
		holder = worldHolder;
		worldHolder.addChild(this);
	}

	public void spawn(float x, float y) {
		setPosition(x, y);
		visible = true;
		AVSound.getSoundPlayer().playSound(sound);
	}

	public void update(float dt, Gran gran, AVGame game) {
		if (!visible)
			return;
		x += (gran.getGranPowerX() + 8) * dt;
		// Adding holder.x turns the world x into the screen x that gran.getX uses.
		if (x + getWidth() + holder.x >= gran.getX()) {
			gran.launch(pushX, pushY);
			visible = false;
		}
	}
}
