/*
 * Gives the tests common steps. start builds a screen through its full lifecycle, and follow
 * checks that a screen finished and started the expected class, then builds that class from the
 * same intent. Dialog access goes through Robolectric's latest AlertDialog. press runs its click
 * through settle, so work done on other threads and posted back is finished before assertions.
 * Stored values live in a preferences file named like the key, and printed captures what the
 * Facebook stub writes to standard output.
 */
package com.FA29;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.android.Facebook;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: following a screen to the one it starts, the open dialog, stored values. */
final class Screens {

	private Screens() {
	}

	static <T extends Activity> T start(Class<T> type) {
		// setup runs create, start and resume, so the screen is fully shown.
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Checks that from finished and started type, and creates that screen as Android would. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// Runs posted main-thread work first, since a start may be posted rather than made during
		// the click.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		assertTrue(from.isFinishing());
		// Built from the started intent itself, so the new screen receives its extras.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	/** Clicks the dialog button that has this label. */
	static void press(String label) {
		AlertDialog dialog = dialog();
		// Only the positive and neutral buttons are searched; a label found only on the negative
		// button ends in the AssertionError.
		for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL}) {
			if (label.contentEquals(dialog.getButton(which).getText())) {
				// Routed through settle because pressing POST starts a thread whose result comes
				// back to the main looper.
				settle(dialog.getButton(which)::performClick);
				return;
			}
		}
		throw new AssertionError("no " + label + " button");
	}

	/** Runs the action, waits for the threads that it started, then runs what they handed to the screens. */
	static void settle(Runnable action) {
		// Snapshot of live threads, so only those the action creates are waited for.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		action.run();
		shadowOf(Looper.getMainLooper()).idle();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			try {
				if (!before.contains(thread))
					thread.join(5000);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Second idle runs whatever the joined threads posted to the main thread, such as a toast.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A Facebook whose requests fail, as when the server can't be reached. */
	static Facebook unreachable() {
		return new Facebook("test") {
			@Override
			public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
				throw new IOException("unreachable");
			}
		};
	}

	static int stored(String key) {
		// File and key have the same name, as play and Screens.store use them; a key never written
		// reads as 0.
		return RuntimeEnvironment.getApplication().getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, 0);
	}

	static void store(String key, int value) {
		RuntimeEnvironment.getApplication().getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	/** No active network from now on, as the screens read it when created. */
	static void offline() {
		// With null active network info, ConnectivityManager reports no connection.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	/** Presses POST and checks what the Facebook stand-in posted, and the toast. */
	static void post(String message) {
		String posted = printed(() -> press("POST"));
		assertTrue(posted, posted.contains("POST me/feed"));
		// Checked with contains, because the stub prints Bundle entries in key-set order, which is
		// not fixed.
		assertTrue(posted, posted.contains("message=" + message));
		assertTrue(posted, posted.contains("picture=http://i.imgur.com/EAcxE.png"));
		assertEquals("post complete", ShadowToast.getTextOfLatestToast());
	}

	/** Runs the action and returns what it printed, such as the Facebook stand-in's posts. */
	static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush, so everything printed reaches the buffer before it is read.
		System.setOut(new PrintStream(bytes, true));
		try {
			action.run();
		} finally {
			// Restored in finally, so a failing action does not leave standard output redirected.
			System.setOut(out);
		}
		return bytes.toString();
	}
}
