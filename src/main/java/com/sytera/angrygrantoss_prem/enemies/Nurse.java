/*
 * A ground enemy; a hit plays nurseDeath and pushes (4, 10).
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Nurse extends Enemy {
	public Nurse() {
		super("nurse", AVSound.nurseDeath, 4, 10);
	}
}
