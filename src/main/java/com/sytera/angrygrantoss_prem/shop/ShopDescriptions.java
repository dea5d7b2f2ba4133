package com.sytera.angrygrantoss_prem.shop;

/**
 * Prices of the shop's items. A run sells only the specials (type 3), items as in
 * Settings.specialsLevels: 0 chilli, 1 pillow, 2 spring.
 */
public class ShopDescriptions {
	static final int[] SPECIAL_PRICES = {500, 300, 400};
	int price;

	public void setType(int type, int item) {
		price = SPECIAL_PRICES[item];
	}

	public int getPrice() {
		return price;
	}
}
