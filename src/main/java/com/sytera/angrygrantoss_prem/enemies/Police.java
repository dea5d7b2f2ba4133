/*
 * A ground enemy; a hit plays doctorDeath and pushes (-2, 6).
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Police extends Enemy {
	public Police() {
		super("police", AVSound.doctorDeath, -2, 6);
	}
}
