/*
 * Stand-in for the AdMob SDK's banner view (an ad service, not rebuilt here). A plain, empty view
 * that layouts inflate; it shows no ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	/**
	 * Ignores the ad unit and size attributes that the SDK's AdView reads from the layout.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads nothing: the stand-in shows no ad. */
	public void loadAd(AdRequest request) {
	}
}
