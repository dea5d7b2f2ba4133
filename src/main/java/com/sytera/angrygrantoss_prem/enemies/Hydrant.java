/*
 * A ground enemy; a hit pushes gran straight up by 12.
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Hydrant extends Enemy {
	public Hydrant() {
		super("hydrant", AVSound.hydrant, 0, 12);
	}
}
