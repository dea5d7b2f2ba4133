// Stand-in for the phone's native loading view: it notes that the view was removed.
package com.sytera.core;

import com.badlogic.gdx.Gdx;

public class NativeControlManager {
	public boolean preloaderRemoved;

	public void removePreloader() {
		preloaderRemoved = true;
		Gdx.app.log("NativeControlManager", "preloader removed");
	}
}
