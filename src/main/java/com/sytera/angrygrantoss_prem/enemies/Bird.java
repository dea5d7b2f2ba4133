/*
 * An air enemy; a hit plays the pigeon sound and pushes (2, 6).
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Bird extends Enemy {
	public Bird() {
		super("bird", AVSound.pigeon, 2, 6);
	}
}
