// Stand-in for the app store's billing: every product is unpaid unless a test records a purchase.
package com.sytera.core;

import java.util.HashMap;

public class BillingManager {
	final HashMap<String, Integer> purchased = new HashMap<String, Integer>();
	InAppCallback handler;

	public void setInAppHandler(InAppCallback handler) {
		this.handler = handler;
	}

	public int getAmountPurchased(InApp item) {
		Integer amount = purchased.get(item.googleID);
		return amount == null ? 0 : amount;
	}

	/** For tests only: the store reports this many bought of the product in all. */
	public void reportPurchased(InApp item, int amount) {
		purchased.put(item.googleID, amount);
		handler.handleNewPurchases();
	}
}
