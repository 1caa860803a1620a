/*
 * Runs SplashScreen on Robolectric's main looper and advances its clock in steps. The first test
 * checks the two images' visibility at 1 s and 3 s, then checks that SelectPhotoScreen started and
 * the splash is finishing by 8 s. The second test destroys the splash at 1 s and checks that
 * nothing starts afterwards.
 */
package com.draratia.facelookchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void flipsEachWayThenOpensPhotoSelection() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class)
				.setup().get();
		View tom2 = splash.findViewById(R.id.imageView1);
		View tom1 = splash.findViewById(R.id.imageView2);
		ShadowActivity shadow = shadowOf(splash);

		idle(1000);
		assertEquals(View.GONE, tom2.getVisibility());
		assertEquals(View.VISIBLE, tom1.getVisibility());
		// The clock is now at 3 s in total, the images have swapped back, and nothing has started
		// yet.
		idle(2000);
		assertEquals(View.VISIBLE, tom2.getVisibility());
		assertEquals(View.GONE, tom1.getVisibility());
		assertNull(shadow.getNextStartedActivity());

		// The clock is now at 8 s in total.
		idle(5000);
		assertEquals(SelectPhotoScreen.class.getName(), shadow
				.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void opensNothingOnceClosed() {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(
				SplashScreen.class).setup();
		idle(1000);
		splash.pause().stop().destroy();
		idle(8000);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	private static void idle(long millis) {
		// idleFor moves the looper's clock forward and runs every task that falls due on the way.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
