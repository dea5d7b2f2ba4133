package com.sytera.core;

/** One store product, named by its store id. */
public class InApp {
	public final String googleID;

	public InApp(String googleID) {
		this.googleID = googleID;
	}
}
