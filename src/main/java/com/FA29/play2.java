/*
 * Runs play's round unchanged; the constructor values apply because onCreate reads them later.
 */
package com.FA29;

/** Level 2: 20 taps, result under level3. */
public class play2 extends play {
	public play2() {
		taps = 20;
		key = "level3";
	}
}
