/*
 * Drives the level menu cv1 as the main menu opens it. The tests check that each level button
 * shows its mode text before playing. Locked levels open an unlock dialog with two routes,
 * imageView2 and imageView5. An unlock stores 1 under the level's lev key and switches the
 * button's background to f519. Network state, installed packages and stored values are all set
 * before menu() builds the screen, because the screens read them when created.
 */
package com.FA29;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelMenuTest {

	/** The level menu as the main menu opens it. */
	private static cv1 menu() {
		FA29Activity main = Screens.start(FA29Activity.class);
		main.findViewById(R.id.button1).performClick();
		return Screens.follow(main, cv1.class);
	}

	private static int background(cv1 menu, int button) {
		// Reads the resource id that the button's background drawable was created from, so a lock
		// state is checked through which drawable the button shows.
		return shadowOf(menu.findViewById(button).getBackground()).getCreatedFromResId();
	}

	/** The level's button shows its mode text, and ok starts the level. */
	private static void plays(cv1 menu, int button, int mode, Class<? extends play> level) {
		menu.findViewById(button).performClick();
		assertEquals(menu.getString(mode), Screens.message());
		Screens.press("ok");
		Screens.follow(menu, level);
	}

	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Makes the package manager report this package as installed, which cv1 consults when the
		// unlock route is taken.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void levelOneShowsItsModeThenPlays() {
		plays(menu(), R.id.button1, R.string.mode1, play.class);
	}

	@Test
	public void withoutNetworkBothRoutesShowTheNotice() {
		// Must come before menu(), because the screens read the network state only when they are
		// created.
		Screens.offline();
		cv1 menu = menu();
		menu.findViewById(R.id.button3).performClick();
		Dialog unlock = ShadowDialog.getLatestDialog();
		for (int route : new int[] {R.id.imageView2, R.id.imageView5}) {
			unlock.findViewById(route).performClick();
			assertEquals(menu.getString(R.string.d2), Screens.message());
			Screens.press("ok");
			// Dismissing the notice leaves the unlock dialog open for the second route.
			assertTrue(unlock.isShowing());
		}
		// stored() falls back to 0, so this proves nothing was written under lev2.
		assertEquals(0, Screens.stored("lev2"));
	}

	@Test
	public void companionAppUnlocksItsLevel() {
		install("com.FA24");
		cv1 menu = menu();
		menu.findViewById(R.id.button2).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageView5).performClick();
		assertEquals(1, Screens.stored("lev1"));
		assertEquals(R.drawable.f519, background(menu, R.id.button2));
		plays(menu, R.id.button2, R.string.mode2, play2.class);
	}

	@Test
	public void missingCompanionAppOffersItsMarketPage() {
		// com.FA24 is installed, but button4 asks for com.FA27, so the missing-app notice follows.
		install("com.FA24");
		cv1 menu = menu();
		menu.findViewById(R.id.button4).performClick();
		Dialog unlock = ShadowDialog.getLatestDialog();
		unlock.findViewById(R.id.imageView5).performClick();
		assertEquals(menu.getString(R.string.dx6), Screens.message());
		Screens.press("ok");
		Intent market = shadowOf(menu).getNextStartedActivity();
		// The notice's ok starts a market intent for the missing package.
		assertEquals("market://details?id=com.FA27", market.getDataString());
		assertEquals(0, Screens.stored("lev3"));

		// Without an app for market: pages, ok only closes the notice.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities on, Robolectric throws when no activity resolves the intent, so
		// this passes only if cv1 handles the failed start itself.
		unlock.findViewById(R.id.imageView5).performClick();
		Screens.press("ok");
		assertFalse(menu.isFinishing());
	}

	@Test
	public void sharedPostUnlocksItsLevel() {
		cv1 menu = menu();
		menu.findViewById(R.id.button3).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageView2).performClick();
		assertEquals(menu.getString(R.string.dx3), Screens.message());
		// Screens.post presses POST on the share dialog and checks the message the Facebook stub
		// printed.
		Screens.post(menu.getString(R.string.dx4) + "..!!");
		assertEquals(1, Screens.stored("lev2"));
		assertEquals(R.drawable.f519, background(menu, R.id.button3));
	}

	@Test
	public void storedUnlockShowsAfterRestart() {
		// Stored before the menu is created, as it would be by an earlier run of the app.
		Screens.store("lev3", 1);
		cv1 menu = menu();
		assertEquals(R.drawable.f519, background(menu, R.id.button4));
		// Only the level whose lev key is set gets the unlocked drawable.
		assertNotEquals(R.drawable.f519, background(menu, R.id.button2));
		plays(menu, R.id.button4, R.string.mode4, play4.class);
	}

	@Test
	public void helpHomeAndBack() {
		cv1 menu = menu();
		menu.findViewById(R.id.button6).performClick();
		Screens.follow(menu, cv3.class);

		menu = menu();
		menu.findViewById(R.id.button5).performClick();
		Screens.follow(menu, FA29Activity.class);

		menu = menu();
		// Calls onKeyDown directly, so no key-up or dispatch path is involved.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Screens.follow(menu, FA29Activity.class);
	}
}
