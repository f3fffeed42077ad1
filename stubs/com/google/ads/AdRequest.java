/*
 * Stand-in for the AdMob SDK's ad request (an ad service, not rebuilt here). It only holds the
 * testing flag that the screens set.
 */
package com.google.ads;

public class AdRequest {
	private boolean testing;

	public void setTesting(boolean testing) {
		this.testing = testing;
	}
}
