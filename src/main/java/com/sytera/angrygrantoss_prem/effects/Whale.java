/*
 * A BackgroundObject that shows the whale region.
 */
package com.sytera.angrygrantoss_prem.effects;

import com.sytera.scene.Entity;

public class Whale extends BackgroundObject {
	public Whale(Entity holder, int index, int low, int high) {
		super(holder, index, low, high, "whale");
	}
}
