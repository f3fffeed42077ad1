/*
 * Shows a screen with four buttons and a banner ad, and keeps the display on while it is visible.
 * Each of the first three buttons finishes this activity and then starts cv1, cv2 or cv3, so
 * pressing back from those screens does not return here. The fourth button asks the system to view
 * a market search URI.
 */
package com.FA29;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class FA29Activity extends Activity {
	public Button firstButton,secondButton,thirdButton,fourthButton;
	private View.OnClickListener launchCv1Listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
	        	// finish() only marks the activity to close after this handler returns, so the
	        	// startActivity call below still uses this activity as its context.
	        	finish();
				Intent intent = new Intent();
				intent.setClass(FA29Activity.this, cv1.class);
				startActivity(intent);
		}
	};
	private View.OnClickListener launchCv2Listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
			Intent intent = new Intent();
			intent.setClass(FA29Activity.this, cv2.class);
			startActivity(intent);
		}
	};
	private View.OnClickListener launchCv3Listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
			Intent intent = new Intent();
			intent.setClass(FA29Activity.this, cv3.class);
			startActivity(intent);
		}
	};
	private View.OnClickListener openMarketListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
			// If no installed app handles the market scheme, startActivity throws; catching the
			// exception means the tap only logs it instead of crashing.
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Sample Publisher")));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
	
		
		// Initiate a generic request to load it with an ad
		AdView adView = (AdView) findViewById(R.id.adView1);
		AdRequest request = new AdRequest(); 
		// Requests test ads rather than live ones.
		request.setTesting(true);
		adView.loadAd(request);
		
		// Passing the same value as flag and mask turns on only FLAG_KEEP_SCREEN_ON and leaves the
		// other window flags unchanged.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// This must run after setContentView, or findViewById inside loadViews() returns null and the
		// button setup fails.
		loadViews();
	}
	public void loadViews() {
    	
    	// If an id is missing from R.layout.main, findViewById returns null and the listener call
    	// after it throws.
    	firstButton = (Button)findViewById(R.id.button1);
    	firstButton.setOnClickListener(launchCv1Listener);
    	secondButton = (Button)findViewById(R.id.button2);
    	secondButton.setOnClickListener(launchCv2Listener);
    	thirdButton = (Button)findViewById(R.id.button3);
    	thirdButton.setOnClickListener(launchCv3Listener);
    	fourthButton = (Button)findViewById(R.id.button4);
    	fourthButton.setOnClickListener(openMarketListener);
    }
	
}
