/*
 * A ground enemy; a hit nets gran instead of pushing her.
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Net extends Enemy {
	public Net() {
		super("net", AVSound.mine, 0, 0);
	}
}
