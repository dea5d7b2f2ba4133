package com.sytera.core;

/**
 * What the phone activity offers the game: the store, its native views, saves, ads, analytics and
 * Facebook.
 */
public interface AndroidActivityBase {
	BillingManager getBillingManager();

	NativeControlManager getNativeControlManager();

	void load();

	int getInApp(int slot);

	void saveInApps(int count, int slot);

	void saveCash();

	void saveSpecial();

	void savePetOrder();

	void removeAd();

	void removeDynamicAd(String ad);

	void ShowInterstitial();

	void sendScreenView(String name);

	void postOnWall(String message);
}
