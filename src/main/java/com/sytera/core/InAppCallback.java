/*
 * A single hook for code to run when new store purchases arrive.
 */
package com.sytera.core;

public interface InAppCallback {
	void handleNewPurchases();
}
