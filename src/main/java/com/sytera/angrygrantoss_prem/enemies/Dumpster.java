/*
 * A ground enemy; its -2 push slows gran's forward speed.
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Dumpster extends Enemy {
	public Dumpster() {
		super("dumpster", AVSound.bin, -2, 6);
	}
}
