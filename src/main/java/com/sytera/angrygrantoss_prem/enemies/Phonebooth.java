/*
 * A ground enemy; a hit slows gran by 3 and lifts her by 5.
 */
package com.sytera.angrygrantoss_prem.enemies;

import com.sytera.angrygrantoss_prem.AVSound;

public class Phonebooth extends Enemy {
	public Phonebooth() {
		super("phonebooth", AVSound.phoneBooth, -3, 5);
	}
}
