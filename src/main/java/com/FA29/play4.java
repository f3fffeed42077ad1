/*
 * Same round as play; onCreate picks up the tap count set here.
 */
package com.FA29;

/** Level 4: 40 taps, result under level7. */
public class play4 extends play {
	public play4() {
		taps = 40;
		key = "level7";
	}
}
