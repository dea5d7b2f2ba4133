/*
 * An air enemy; a hit pushes gran straight up by 12.
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Blimp extends Enemy {
	public Blimp() {
		super("blimp", AVSound.buildingHit, 0, 12);
	}
}
