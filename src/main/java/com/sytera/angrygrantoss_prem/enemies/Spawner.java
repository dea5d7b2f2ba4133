/*
 * Both add methods must run before spawning or updating, since holder is set there. Each spawn
 * call picks a random enemy from its list and, if that one is hidden, shows it ahead of gran with
 * a 1-in-100 chance. update moves gran's point into world space and tests every shown enemy
 * against it.
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.sytera.angrygrantoss_prem.AVSound;
import com.sytera.angrygrantoss_prem.Settings;
import com.sytera.angrygrantoss_prem.gran.Gran;
import com.sytera.core.AVGame;
import com.sytera.scene.Entity;

/**
 * One of each enemy, hidden until spawned ahead of gran in the world. Air ones drift left. A hit
 * plays the enemy's sound and pushes gran (the net nets her); it then hides again.
 */
public class Spawner {
	Entity holder;
	Array<Enemy> air = new Array<Enemy>();
	Array<Enemy> ground = new Array<Enemy>();

	public void addAirSpawns(Entity worldHolder) {
		holder = worldHolder;
		add(air, new Bird(), new Blimp(), new Alien());
	}

	public void addGroundSpawns(Entity worldHolder) {
		holder = worldHolder;
		add(ground, new Chav(), new Chavette(), new Dumpster(), new Hydrant(), new Phonebooth(), new Police(), new Nurse(), new Net());
	}

	void add(Array<Enemy> list, Enemy... enemies) {
		for (int i = 0; i < enemies.length; i++) {
			list.add(enemies[i]);
			holder.addChild(enemies[i]);
		}
	}

	public void spawnAir(float granX, float granWorldY, float powerX, float powerY) {
		// Spawns only while powerX is above 2, placing the enemy further ahead and higher the
		// faster she moves. For example, powerX 10 and powerY 4 give x + 650 and y + 60, and y
		// never goes below -100.
		if (powerX > 2)
			place(air, granX + 500 + powerX * 15, Math.max(-100, granWorldY + powerY * 15));
	}

	public void spawnGround(float granX) {
		// Ground enemies stand at y -200, gran's ground line.
		place(ground, granX + 700, -200);
	}

	void place(Array<Enemy> list, float x, float y) {
		Enemy enemy = list.random();
		// An already shown enemy is never moved; in that case the call does nothing.
		if (MathUtils.random() < 0.01f && !enemy.visible) {
			// Subtracting holder.x turns the screen x into a world x.
			enemy.setPosition(x - holder.x, y);
			enemy.visible = true;
		}
	}

	public void update(float dt, Gran gran, AVGame game) {
		// Offsets gran's sprite corner by (25, 35) and moves that point into world space, where
		// the enemies live.
		float x = gran.getX() + 25 - holder.x, y = gran.getY() + 35 - holder.y;
		hit(air, dt, x, y, gran);
		// Ground enemies get no drift, so they stay fixed in the world.
		hit(ground, 0, x, y, gran);
	}

	void hit(Array<Enemy> list, float drift, float x, float y, Gran gran) {
		for (int i = 0; i < list.size; i++) {
			Enemy enemy = list.get(i);
			if (!enemy.visible)
				continue;
			enemy.x -= drift;
			if (enemy.boundContains(x, y, 25)) {
				AVSound.getSoundPlayer().playSound(enemy.sound);
				if (enemy instanceof Net)
					gran.net();
				else
					gran.boost(enemy.pushX, enemy.pushY);
				if (enemy instanceof Chav || enemy instanceof Chavette)
					Settings.chavsHit++;
				enemy.visible = false;
			} else if (enemy.x + enemy.getWidth() + holder.x < -500) {
				enemy.visible = false;
			}
		}
	}
}
