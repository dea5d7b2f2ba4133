/*
 * An air enemy; a hit plays ufoDeath and pushes gran by (6, 10).
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Alien extends Enemy {
	public Alien() {
		super("alien", AVSound.ufoDeath, 6, 10);
	}
}
