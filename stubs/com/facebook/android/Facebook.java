/*
 * Stand-in for the Facebook SDK's sign-in (sign-in service, not rebuilt): authorize signs in at
 * once with a token made here and calls onComplete. No login server is called.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.UUID;

public class Facebook {

	private final String appId;

	private String accessToken;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/**
	 * No dialog opens and the permissions are ignored, unlike the SDK, which asks the user.
	 */
	public void authorize(Activity activity, String[] permissions,
			DialogListener listener) {
		accessToken = appId + "|" + UUID.randomUUID();
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public interface DialogListener {

		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
