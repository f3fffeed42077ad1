/*
 * Checks the records screen cv2 as the main menu opens it. eachLevelShowsItsBestResult shows that
 * each level has a latest-result key and a best key. The latest keys are level1, level3, level5
 * and level7, and the best keys are level12, level4, level6 and level8. The button shows the
 * smaller of the two and writes it back to the best key. The share tests drive the Facebook stub
 * through Screens.post and also cover a failing client and a missing network.
 */
package com.FA29;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	private static String text(cv2 records, int button) {
		return ((Button) records.findViewById(button)).getText().toString();
	}

	/** The records screen as the main menu opens it. */
	private static cv2 records() {
		FA29Activity main = Screens.start(FA29Activity.class);
		main.findViewById(R.id.button2).performClick();
		return Screens.follow(main, cv2.class);
	}

	@Test
	public void eachLevelShowsItsBestResult() {
		// Worked case: level3 is 9 and its best, level4, is 12, so 9 is shown and stored. level5
		// is 8 and level6 is 5, so 5 stays. level1 is 7 with no best yet, so level12 becomes 7.
		Screens.store("level1", 7);
		Screens.store("level3", 9);
		Screens.store("level4", 12);
		Screens.store("level5", 8);
		Screens.store("level6", 5);
		cv2 records = records();
		assertEquals("Level 1\n7\nseconds", text(records, R.id.button1));
		assertEquals(7, Screens.stored("level12"));
		assertEquals("Level 2\n9\nseconds", text(records, R.id.button2));
		assertEquals(9, Screens.stored("level4"));
		assertEquals("Level 3\n5\nseconds", text(records, R.id.button3));
		assertEquals(5, Screens.stored("level6"));
		// Level 4 has no stored result, so it shows only its caption and leaves level8 at its
		// default 0.
		assertEquals("Level 4", text(records, R.id.button4));
		assertEquals(0, Screens.stored("level8"));
	}

	@Test
	public void sharePostsTheRecords() {
		cv2 records = records();
		records.findViewById(R.id.button5).performClick();
		assertEquals(records.getString(R.string.dx213), Screens.message());
		Screens.post(records.getString(R.string.dx4) + "!!..!!");
	}

	@Test
	public void failedShareShowsTheError() {
		cv2 records = records();
		// Swaps in a client whose request throws IOException, so the POST reaches the error path
		// and its toast.
		records.facebook = Screens.unreachable();
		records.findViewById(R.id.button5).performClick();
		Screens.press("POST");
		assertEquals(records.getString(R.string.dx7), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareWithoutNetworkShowsTheNotice() {
		Screens.offline();
		cv2 records = records();
		// Captures standard output during the click; the Facebook stub prints every request, so an
		// empty capture means no request was sent.
		String posted = Screens.printed(() -> records.findViewById(R.id.button5).performClick());
		assertEquals(records.getString(R.string.dx223), Screens.message());
		assertEquals("", posted);
	}

	@Test
	public void homeAndBackOpenTheMainMenu() {
		cv2 records = records();
		records.findViewById(R.id.button7).performClick();
		Screens.follow(records, FA29Activity.class);

		records = records();
		records.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Screens.follow(records, FA29Activity.class);
	}
}
