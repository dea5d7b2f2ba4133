package com.sytera.angrygrantoss_prem.cannon;

import com.sytera.angrygrantoss_prem.gran.Gran;
import com.sytera.angrygrantoss_prem.screen.gameRenderer;
import com.sytera.angrygrantoss_prem.useful.PopupText;
import com.sytera.core.AVGame;
import com.sytera.scene.Entity;

public class Cannon {
	public void addCannon(int type, Entity worldHolder, Entity mainBack, gameRenderer renderer) {
	}

	public void touch(float x, float y, boolean down, float dt, Gran gran, AVGame game, PopupText popupText) {
	}

	public void update(float granX, float granY) {
	}
}
