/*
 * Renders the app's first two screens to PNG files. It resolves the launcher activity the way the
 * package manager does, builds and shows it, then lets 8 s of main-looper time pass so the splash
 * starts its next screen. It then builds that screen from the intent the splash started. show
 * loads the activity class by name from the intent, so it works for any screen, and draws the
 * decor view at its laid-out size.
 */
package com.draratia.facelookchanger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with Robolectric as its host: the manifest's launcher
 * activity, the splash's time on the main looper, then the screen that the splash opens. Each
 * screen is written as target/<activity>.png. Not a test: run it with mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// resolveActivity returns null when no activity in the package matches MAIN and LAUNCHER,
		// and reading activityInfo would then throw.
		launch.setClassName(context, context.getPackageManager()
				.resolveActivity(launch, 0).activityInfo.name);
		Activity splash = show(launch);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		// If the splash started nothing, getNextStartedActivity gives null and show throws.
		show(shadowOf(splash).getNextStartedActivity());
	}

	private static Activity show(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(
				intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The path is relative, so target/ is taken from the working directory and must already
		// exist.
		try (FileOutputStream out = new FileOutputStream("target/"
				+ screen.getSimpleName() + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return activity;
	}
}
