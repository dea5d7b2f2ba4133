// Stand-in for the ad server: it keeps the url it is handed and fetches nothing.
package com.sytera.ads;

import com.sytera.core.AVGame;

public class DynamicAdLoader {
	public static String url;

	public static void loadAds(AVGame game, String adUrl) {
		url = adUrl;
	}
}
