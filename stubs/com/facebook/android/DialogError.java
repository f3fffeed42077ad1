/*
 * Stand-in for the Facebook SDK's dialog error (a sign-in service, not rebuilt here).
 */
package com.facebook.android;

/**
 * Has no message, error code or failing URL, unlike the SDK's DialogError, which carries them.
 */
public class DialogError extends Exception {
}
