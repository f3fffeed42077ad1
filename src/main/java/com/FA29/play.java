/*
 * Counts taps on button1 down from taps, timing from the end of onCreate. The tap that reaches
 * zero calls showResult, which turns the elapsed time into whole seconds and stores it when key is
 * set. It then shows a dialog whose ok finishes the level and opens next. Subclasses only assign
 * taps, key and next in their constructors, which run before onCreate copies taps into left.
 */
package com.FA29;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Level 1: tap button1 as fast as possible. The result is the seconds taken, rounded up; it is
 * stored in the preferences file and key that cv2 reads, and smaller is better. play2, play3,
 * play4 and superplay change only the tap count, the key and the screen that ok opens.
 */
public class play extends Activity {
	
	public Button tapButton;
	
	/** Taps the round takes. */
	public int taps = 10;
	/** Preferences file and key of the result; null stores nothing. */
	public String key = "level1";
	/** Screen that ok opens after the result. */
	public Class<?> next = cv1.class;
	
	public int left;
	public long start;
	public int result;
	public String levelCaption;
	
	private View.OnClickListener tapClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Taps after the count reaches zero do nothing, so showResult runs once per round.
			if (left == 0)
				return;
			left--;
			tapButton.setText("" + left);
			if (left == 0)
				showResult();
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.play);
		
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		levelCaption = "" + getString(R.string.cc2);
		// Copied here rather than at field setup, so a taps value set by a subclass constructor is
		// used.
		left = taps;
		this.tapButton = (Button)findViewById(R.id.button1);
		this.tapButton.setText("" + left);
		this.tapButton.setOnClickListener(tapClickListener);
		start = SystemClock.elapsedRealtime();
	}
	
	public void showResult() {
		// Rounds up to whole seconds with a floor of 1: 3000 ms gives 3, 3001 ms gives
		// (3001+999)/1000 = 4, and 0 ms gives 0, which is raised to 1.
		result = (int) Math.max(1, (SystemClock.elapsedRealtime() - start + 999) / 1000);
		if (key != null) {
			SharedPreferences prefs = getSharedPreferences(key, MODE_PRIVATE);
			// commit writes at once, so the value is already stored while the dialog is showing.
			prefs.edit().putInt(key, result).commit();
		}
		// Not cancelable, so ok is the only way out of the result.
		new AlertDialog.Builder(play.this)
		.setCancelable(false)
		.setMessage(result + " " + levelCaption)
		.setNeutralButton("ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialoginterface, int i) {
				play.this.finish();
				Intent intent = new Intent();
				intent.setClass(play.this, next);
				startActivity(intent);
			}
		})
		.show();
	}
	
	/** Back closes the level and opens FA29Activity, as in cv1. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent intent = new Intent();
			intent.setClass(play.this, FA29Activity.class);
			startActivity(intent);
		}
		// super.onKeyDown is never called, so Activity's own onKeyDown handling does not run for
		// any key.
		return false;
	}
}
