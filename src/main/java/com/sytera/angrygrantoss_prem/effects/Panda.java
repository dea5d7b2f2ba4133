/*
 * A BackgroundObject that shows the panda region.
 */
package com.sytera.angrygrantoss_prem.effects;

import com.sytera.scene.Entity;

public class Panda extends BackgroundObject {
	public Panda(Entity holder, int index, int low, int high) {
		super(holder, index, low, high, "panda");
	}
}
