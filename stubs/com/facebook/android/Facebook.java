/*
 * Stand-in for Facebook login and the Graph API (a sign-in service and its server, not rebuilt
 * here). authorize() grants at once, as a user who accepts; request() prints what would be sent
 * and answers with an empty JSON object. Like the real request, which goes over the network, it
 * is refused on the main thread.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import java.io.IOException;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	/** How long a granted session lasts. */
	private static final long SESSION_MILLIS = 60 * 60 * 1000L;

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = appId + ":" + String.join(",", permissions) + ":" + System.nanoTime();
		accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		listener.onComplete(new Bundle());
	}

	/** Nothing to hand back: authorize() never leaves for another activity. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public boolean isSessionValid() {
		// Unlike the SDK, where an expiry of 0 means the session never expires, here 0 makes the
		// session invalid.
		return accessToken != null && System.currentTimeMillis() < accessExpires;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
		if (Looper.myLooper() == Looper.getMainLooper())
			throw new NetworkOnMainThreadException();
		StringBuilder line = new StringBuilder(httpMethod + " " + graphPath);
		for (String key : parameters.keySet()) {
			line.append(" ").append(key).append("=").append(parameters.get(key));
		}
		System.out.println(line);
		return "{}";
	}
}
