/*
 * Holds static slots for an OAuth consumer, provider, preferences, a Uri and response text; each
 * stays null until assigned elsewhere.
 */
package com.draratia.facelookchanger;

import android.content.SharedPreferences;
import android.net.Uri;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

public class Global {
    public static OAuthConsumer consumerNew = null;
	public static OAuthProvider providerNew = null;
	public static SharedPreferences prefsNew = null;
	public static Uri uriNew = null;
	public static String RESPONSETEXT = null;
}
