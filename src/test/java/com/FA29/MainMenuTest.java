/*
 * Checks each main-menu button. The first three finish the menu and start cv1, cv2 and cv3, which
 * Screens.follow verifies. button4 starts an ACTION_VIEW market search and keeps the menu open,
 * and it still does so when no app can handle the intent.
 */
package com.FA29;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void buttonsOpenTheirScreensAndTheMarket() {
		FA29Activity menu = Screens.start(FA29Activity.class);
		menu.findViewById(R.id.button1).performClick();
		Screens.follow(menu, cv1.class);

		menu = Screens.start(FA29Activity.class);
		menu.findViewById(R.id.button2).performClick();
		Screens.follow(menu, cv2.class);

		menu = Screens.start(FA29Activity.class);
		menu.findViewById(R.id.button3).performClick();
		Screens.follow(menu, cv3.class);

		menu = Screens.start(FA29Activity.class);
		menu.findViewById(R.id.button4).performClick();
		// Read straight from the shadow instead of through follow, because this button does not
		// finish the menu.
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// Compared as a whole string, including the space inside the query.
		assertEquals("market://search?q=pub:Sample Publisher", market.getDataString());
		assertFalse(menu.isFinishing());

		// Without an app for market: pages, the menu stays.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu.findViewById(R.id.button4).performClick();
		// Passing here also means the exception Robolectric raises for the unresolved intent did
		// not escape the click.
		assertFalse(menu.isFinishing());
	}
}
