/*
 * Only the constructor differs from play, and onCreate reads its values afterwards.
 */
package com.FA29;

/** Level 3: 30 taps, result under level5. */
public class play3 extends play {
	public play3() {
		taps = 30;
		key = "level5";
	}
}
