/*
 * Stand-in for the Facebook SDK's Graph API error (a sign-in service, not rebuilt here).
 */
package com.facebook.android;

/**
 * Has no message, type or error code, unlike the SDK's FacebookError.
 */
public class FacebookError extends RuntimeException {
}
