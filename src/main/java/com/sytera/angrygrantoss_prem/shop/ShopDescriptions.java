package com.sytera.angrygrantoss_prem.shop;

public class ShopDescriptions {
	public void setType(int type, int item) {
	}

	public int getPrice() {
		return 0;
	}
}
