/*
 * Stand-in for the Twitter sign-in step (sign-in service, not rebuilt): it finishes at once.
 */
package com.twitter;

import android.app.Activity;
import android.os.Bundle;

public class PrepareRequestTokenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
