/*
 * Only the IOException callback has a body here: it logs under tag Facebook and drops the state,
 * so a failed request is neither retried nor shown.
 */
package com.draratia.facelookchanger;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner;

import java.io.IOException;

/**
 * Base of the screen's Graph request listeners: failures are logged, and subclasses handle
 * onComplete.
 */
public abstract class BaseRequestListener implements
		AsyncFacebookRunner.RequestListener {

	public void onIOException(IOException e, Object state) {
		Log.e("Facebook", "Request failed", e);
	}
}
