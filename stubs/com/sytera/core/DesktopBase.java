// Stand-in for the phone activity: saves go to libGDX Preferences "AGT"; the ad, analytics and
// Facebook calls are logged and counted, and reach no service.
package com.sytera.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.sytera.angrygrantoss_prem.Settings;

public class DesktopBase implements AndroidActivityBase {
	final BillingManager billingManager = new BillingManager();
	final NativeControlManager nativeControlManager = new NativeControlManager();
	final int[] inApps = new int[14];
	public int interstitials;
	public int wallPosts;
	public String lastScreenView;

	Preferences prefs() {
		return Gdx.app.getPreferences("AGT");
	}

	public BillingManager getBillingManager() {
		return billingManager;
	}

	public NativeControlManager getNativeControlManager() {
		return nativeControlManager;
	}

	public void load() {
		for (int i = 0; i < inApps.length; i++)
			inApps[i] = prefs().getInteger("inApp" + i, 0);
	}

	public int getInApp(int slot) {
		return inApps[slot];
	}

	public void saveInApps(int count, int slot) {
		inApps[slot] = count;
		prefs().putInteger("inApp" + slot, count).flush();
	}

	public void saveCash() {
		prefs().putInteger("cash", Settings.cash).putInteger("crystals", Settings.crystals)
				.putInteger("bestDistance", Settings.bestDistance).flush();
		saveSpecial();
	}

	public void saveSpecial() {
		Preferences prefs = prefs();
		for (int i = 0; i < Settings.specialsLevels.length; i++)
			prefs.putInteger("special" + i, Settings.specialsLevels[i]);
		for (int i = 0; i < Settings.glidersOwned.length; i++)
			prefs.putBoolean("glider" + i, Settings.glidersOwned[i]);
		for (int i = 0; i < Settings.gunsOwned.length; i++)
			prefs.putBoolean("gun" + i, Settings.gunsOwned[i]);
		for (int i = 0; i < Settings.cannonsOwned.length; i++)
			prefs.putBoolean("cannon" + i, Settings.cannonsOwned[i]);
		prefs.flush();
	}

	public void savePetOrder() {
		Preferences prefs = prefs();
		for (int i = 0; i < Settings.petFirstUseOrder.length; i++)
			prefs.putInteger("petOrder" + i, Settings.petFirstUseOrder[i]);
		prefs.flush();
	}

	public void removeAd() {
		Gdx.app.log("DesktopBase", "removeAd");
	}

	public void removeDynamicAd(String ad) {
		Gdx.app.log("DesktopBase", "removeDynamicAd " + ad);
	}

	public void ShowInterstitial() {
		interstitials++;
		Gdx.app.log("DesktopBase", "ShowInterstitial");
	}

	public void sendScreenView(String name) {
		lastScreenView = name;
		Gdx.app.log("DesktopBase", "sendScreenView " + name);
	}

	public void postOnWall(String message) {
		wallPosts++;
		Gdx.app.log("DesktopBase", "postOnWall " + message);
	}
}
