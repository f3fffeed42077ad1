/*
 * Walks the help pages under Robolectric. cv3 is reached from the main menu, and each next button
 * finishes its page and starts the following one. cv34's button5 opens the practice round. back()
 * sends a full Back press and checks that the page neither finishes nor starts anything. The
 * second test checks that button5 on the first four pages returns to FA29Activity.
 */
package com.FA29;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	private static void back(Activity page) {
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(page.isFinishing());
		// getNextStartedActivity consumes the queue, so a null here means Back started no screen
		// at all.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void nextRunsThroughTheChainToThePracticeRound() {
		FA29Activity main = Screens.start(FA29Activity.class);
		main.findViewById(R.id.button3).performClick();
		cv3 first = Screens.follow(main, cv3.class);
		back(first);
		first.findViewById(R.id.button82).performClick();
		cv31 second = Screens.follow(first, cv31.class);
		second.findViewById(R.id.button51).performClick();
		cv32 third = Screens.follow(second, cv32.class);
		third.findViewById(R.id.button51).performClick();
		cv33 fourth = Screens.follow(third, cv33.class);
		fourth.findViewById(R.id.button51).performClick();
		cv34 last = Screens.follow(fourth, cv34.class);
		back(last);
		last.findViewById(R.id.button5).performClick();
		Screens.follow(last, superplay.class);
	}

	@Test
	public void homeOpensTheMainMenu() {
		// cv34 is left out because its button5 opens superplay rather than the main menu.
		for (Class<? extends Activity> page : List.of(cv3.class, cv31.class, cv32.class, cv33.class)) {
			Activity help = Screens.start(page);
			help.findViewById(R.id.button5).performClick();
			Screens.follow(help, FA29Activity.class);
		}
	}
}
