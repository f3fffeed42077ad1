/*
 * Plays rounds under Robolectric's paused clock. round() taps all but the last time with no
 * simulated time passing, moves the clock 2.5 s, then taps once more. Elapsed time is therefore
 * 2500 ms, which play rounds up to (2500+999)/1000 = 3 seconds. The tests then check where that
 * result is stored or not stored, and which screen ok or Back opens.
 */
package com.FA29;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** Taps the round through, with the clock moved on by 2.5 s before the last tap. */
	private static play round(Class<? extends play> type, int taps) {
		play level = Screens.start(type);
		Button button = (Button) level.findViewById(R.id.button1);
		assertEquals("" + taps, button.getText().toString());
		// Starts at 1, so the loop makes taps-1 clicks and leaves the button showing 1.
		for (int i = 1; i < taps; i++)
			button.performClick();
		assertEquals("1", button.getText().toString());
		// Advances the looper clock, which SystemClock.elapsedRealtime follows under Robolectric.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		button.performClick();
		assertEquals("3 seconds", Screens.message());
		return level;
	}

	@Test
	public void roundStoresItsSecondsAndOkOpensTheLevelMenu() {
		play level = round(play.class, 10);
		assertEquals(3, Screens.stored("level1"));
		assertFalse(shadowOf(Screens.dialog()).isCancelable());
		Screens.press("ok");
		Screens.follow(level, cv1.class);

		// The cast checks that Screens.start built the subclass asked for.
		play4 last = (play4) round(play4.class, 40);
		assertEquals(3, Screens.stored("level7"));
	}

	@Test
	public void practiceRoundStoresNothingAndOkOpensTheMainMenu() {
		play practice = round(superplay.class, 10);
		// Covers every key a scored level writes, so the practice round stored nothing anywhere.
		for (String key : new String[] {"level1", "level3", "level5", "level7"})
			assertEquals(0, Screens.stored(key));
		Screens.press("ok");
		Screens.follow(practice, FA29Activity.class);
	}

	@Test
	public void backClosesTheLevel() {
		play level = Screens.start(play2.class);
		level.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Screens.follow(level, FA29Activity.class);
	}
}
