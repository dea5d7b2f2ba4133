package com.sytera.angrygrantoss_prem;

import com.sytera.angrygrantoss_prem.gran.Gran;
import com.sytera.scene.AVAtlas;
import com.sytera.scene.Entity;

public class Parallax {
	public void addParallax(AVAtlas atlas, String[] names, float unused, float x, int y, int copies) {
	}

	public void addParallax(AVAtlas atlas, String[] names, float unused, float x, int y, int copies, boolean physics) {
	}

	public void attachParralax(Entity holder) {
	}

	public void attachPhysicsParralax(Entity holder) {
	}

	public void setVisible(boolean visible) {
	}

	public void setScrollSpeed(float speed) {
	}

	public void update(Gran gran, float lag) {
	}

	public void yUpdate(float ySpeed) {
	}

	public void reset() {
	}
}
