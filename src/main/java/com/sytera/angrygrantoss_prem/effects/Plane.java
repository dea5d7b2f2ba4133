/*
 * A BackgroundObject that shows the plane region.
 */
package com.sytera.angrygrantoss_prem.effects;

import com.sytera.scene.Entity;

public class Plane extends BackgroundObject {
	public Plane(Entity holder, int index, int low, int high) {
		super(holder, index, low, high, "plane");
	}
}
