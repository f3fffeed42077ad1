/*
 * With a null key, showResult skips storing; taps keeps play's 10.
 */
package com.FA29;

/** Practice round at the end of the help chain: 10 taps, nothing stored; ok opens FA29Activity. */
public class superplay extends play {
	public superplay() {
		key = null;
		next = FA29Activity.class;
	}
}
