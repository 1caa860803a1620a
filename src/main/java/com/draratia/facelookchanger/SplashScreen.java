/*
 * Shows a splash screen that flips between two images on a layout every 2 seconds, then opens
 * SelectPhotoScreen and finishes. startAnimation and the posted Runnable call each other, with
 * count limiting the repeats. Trace: onCreate sets count to 1, and runs at 2, 4 and 6 seconds
 * raise it to 2, 3 and 4. The run at about 8 seconds sees count > 3 and launches, so four flips
 * are played. The installer lookup only writes a log line.
 */
package com.draratia.facelookchanger;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SplashScreen extends Activity {

	private Thread mSplashThread2;
	RelativeLayout layout;
	ImageView imageViewFlip;
	ImageView imageViewOriginal;
	Handler handler = new Handler();
	/**
	 * Number of flips started so far. The Runnable reads it to decide whether to flip again or
	 * leave.
	 */
	int count = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		PackageManager pm = getPackageManager();

		// Any exception here is swallowed, so a failed lookup never stops the splash.
		try {
			// Getting installer package name
			String installerPackageName = pm.getInstallerPackageName(pm
					.getApplicationInfo(getPackageName(), 0).packageName);

			// Check if application is installed from Google Play
			if ("com.android.vending".equals(installerPackageName)) {
				Log.e("From Play Store", "From Play Store");
			} else {
				Log.e("Not from Play Store", "Not From Play Store");
			}

		} catch (PackageManager.NameNotFoundException e) {
		} catch (Exception e) {
		}

		layout = (RelativeLayout) findViewById(R.id.layout);

		imageViewFlip = (ImageView) findViewById(R.id.imageView2);
		imageViewFlip.setImageResource(R.drawable.tom1);

		imageViewOriginal = (ImageView) findViewById(R.id.imageView1);
		imageViewOriginal.setImageResource(R.drawable.tom2);

		startAnimation();
	}

	Runnable runnable;

	private void startAnimation() {
		count++;
		FlipAnimator flipAnimation = new FlipAnimator(imageViewOriginal,
				imageViewFlip, imageViewFlip.getWidth() / 2,
				imageViewFlip.getHeight() / 2);

		// The flip direction depends on which image view is currently hidden.
		if (imageViewOriginal.getVisibility() == View.GONE) {
			flipAnimation.reverse();
		}
		layout.startAnimation(flipAnimation);

		runnable = new Runnable() {
			@Override
			public void run() {
				if (count > 3) {
					handler.removeCallbacks(runnable);
					Intent intent = new Intent();
					intent.setClass(SplashScreen.this,
							SelectPhotoScreen.class);
					startActivity(intent);
					finish();
				} else {
					startAnimation();
				}
			}
		};
		// Each call schedules exactly one follow-up, so only one Runnable is pending at a time.
		handler.postDelayed(runnable, 2000);

	}

	@Override
	protected void onDestroy() {
		// Removes the pending Runnable so it cannot start another flip or SelectPhotoScreen after
		// this activity is destroyed.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}
	
}
