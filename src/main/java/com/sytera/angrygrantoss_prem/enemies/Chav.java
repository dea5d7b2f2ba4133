/*
 * A ground enemy; a hit plays chavDeath, pushes (3, 8) and counts in chavsHit.
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Chav extends Enemy {
	public Chav() {
		super("chav", AVSound.chavDeath, 3, 8);
	}
}
