/*
 * A ground enemy; a hit plays chavetteDeath, pushes (3, 8) and counts in chavsHit.
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Chavette extends Enemy {
	public Chavette() {
		super("chavette", AVSound.chavetteDeath, 3, 8);
	}
}
