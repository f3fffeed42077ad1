/*
 * Drives the whole app from a list of tap words and prints what each screen shows. The field
 * screen always holds the current activity. Each tap is resolved against the open dialog first and
 * run through Screens.settle, so threads it starts finish. follow() then replaces screen with any
 * com.FA29 activity that was started. print writes the screen's visible texts, the open dialog and
 * the latest toast after every step.
 */
package com.FA29;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app from FA29Activity under Robolectric and takes the taps of -Dtaps in
 * order. A dialog button's label clicks that button; back presses Back (on the open dialog, if
 * any); wait lets one second pass; any other word is an R.id name, clicked in the open dialog if it
 * holds it, else on the screen.
 * Run as: mvn -q test -Dtest=Start -Dtaps="button1 ok"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	private Activity screen;

	@Test
	public void start() throws Exception {
		screen = Robolectric.buildActivity(FA29Activity.class).setup().get();
		print("start] ");
		// Splits on whitespace or commas; an unset property gives one empty word, which the next
		// line skips.
		for (String tap : System.getProperty("taps", "").trim().split("[\\s,]+")) {
			if (tap.isEmpty())
				continue;
			Screens.settle(() -> {
				try {
					tap(tap);
				} catch (ReflectiveOperationException e) {
					// Runnable cannot throw checked exceptions, so reflection failures such as an
					// unknown R.id name surface wrapped.
					throw new IllegalArgumentException(e);
				}
			});
			// follow runs before the text is built, so the line shows the screen that the tap led
			// to.
			print(tap + "] " + follow());
		}
	}

	private void tap(String tap) throws ReflectiveOperationException {
		Dialog dialog = openDialog();
		if (tap.equals("back")) {
			// Sends both down and up, as a real key press would.
			for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
				KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
				if (dialog != null)
					dialog.dispatchKeyEvent(key);
				else
					screen.dispatchKeyEvent(key);
			}
			return;
		}
		if (tap.equals("wait")) {
			// Advances the paused looper clock, running anything posted with a delay of up to one
			// second.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return;
		}
		if (dialog instanceof AlertDialog) {
			for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
				Button button = ((AlertDialog) dialog).getButton(which);
				// Null and hidden buttons are skipped, so a label matches only a button the user
				// could see.
				if (button != null && button.getVisibility() == View.VISIBLE && tap.contentEquals(button.getText())) {
					button.performClick();
					return;
				}
			}
		}
		// Looks up the word as a public field of R.id; a name that does not exist throws
		// NoSuchFieldException.
		int id = R.id.class.getField(tap).getInt(null);
		// The dialog is searched first, so an id shared by dialog and screen clicks the dialog's
		// view.
		View view = dialog == null ? null : dialog.findViewById(id);
		if (view == null)
			view = screen.findViewById(id);
		if (view == null)
			throw new IllegalArgumentException("no " + tap + " on " + screen.getClass().getSimpleName());
		view.performClick();
	}

	/** The newest dialog of the screen still showing, or null. */
	private Dialog openDialog() {
		Dialog open = null;
		// Later dialogs in the shown list replace earlier ones, so the last match is the newest.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			Context owner = dialog.getContext();
			// A dialog's context may wrap the activity, for example in a theme wrapper, so
			// wrappers are peeled until the screen or a non-wrapper is reached.
			while (owner instanceof ContextWrapper && owner != screen)
				owner = ((ContextWrapper) owner).getBaseContext();
			if (dialog.isShowing() && owner == screen)
				open = dialog;
		}
		return open;
	}

	/** Activities of com.FA29 that the screens start become the screen; other intents are printed. */
	private String follow() {
		String started = "";
		Intent intent;
		Activity from = screen;
		// Drains every intent the previous screen started during this tap; from stays fixed, so if
		// several com.FA29 screens were started, the last one becomes screen.
		while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
			if (intent.getComponent() != null && intent.getComponent().getPackageName().equals("com.FA29")) {
				try {
					Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
					screen = Robolectric.buildActivity(type, intent).setup().get();
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			} else {
				// Intents outside the package are only recorded; a missing action or data prints
				// as null.
				started += "started " + intent.getAction() + " " + intent.getDataString() + "; ";
			}
		}
		return started;
	}

	private void print(String tap) {
		StringBuilder out = new StringBuilder("[" + tap + screen.getClass().getSimpleName()
				+ (screen.isFinishing() ? " (finished)" : "") + ":");
		texts(screen.getWindow().getDecorView(), out);
		Dialog dialog = openDialog();
		if (dialog != null) {
			out.append("\n  dialog:");
			texts(dialog.getWindow().getDecorView(), out);
		}
		CharSequence toast = ShadowToast.getTextOfLatestToast();
		if (toast != null)
			out.append("\n  toast: ").append(toast);
		System.out.println(out);
	}

	private static void texts(View view, StringBuilder out) {
		// A hidden view's children are skipped as well.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append("\n    ").append(view instanceof Button ? "[" : "").append(((TextView) view).getText().toString().replace("\n", " / "))
					.append(view instanceof Button ? "]" : "");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}
}
