/*
 * Robolectric tests of the photo-editing screen. Each test starts the screen on a 200×150 grey
 * JPEG written to external storage, and AsyncFacebookRunner writes albums as folders under
 * facebook.graph.dir, pointed here at a temporary folder. The tests drive the screen through its
 * options menu, gallery clicks and touches sent to the container. They read results by drawing
 * views to bitmaps, decoding saved files and listing album folders. awaitUploads polls the log
 * because the runner answers on its own thread.
 */
package com.draratia.facelookchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChangeLookScreenTest {

	@Rule
	public TemporaryFolder graph = new TemporaryFolder();

	private ChangeLookScreen screen;

	private RelativeLayout container;

	/** gls1's colour, at the centre of its drawable. */
	private int glasses;

	@Before
	public void openPhoto() throws Exception {
		// This is set before the activity starts, so every album folder lands in this test's
		// temporary folder, which the share tests list.
		System.setProperty("facebook.graph.dir", graph.getRoot().getPath());
		File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
		// The saved picture is checked for these same 200×150 dimensions, and (100, 75) is its
		// centre.
		Bitmap gray = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
		gray.eraseColor(Color.GRAY);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			gray.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		screen = Robolectric.buildActivity(ChangeLookScreen.class,
				new Intent().putExtra("gallery", photo.getPath())).setup().get();
		container = screen.findViewById(R.id.MainRelativeLayout);
		Bitmap gls1 = BitmapFactory.decodeResource(screen.getResources(),
				R.drawable.gls1);
		glasses = gls1.getPixel(gls1.getWidth() / 2, gls1.getHeight() / 2);
	}

	@Test
	public void addsAnItemAndUndoesItButNotThePhoto() {
		addItem(1, 0);
		// The container holds the photo view plus one overlay, and the overlay is child 1.
		assertEquals(2, container.getChildCount());
		assertEquals(View.GONE, screen.findViewById(R.id.SelectItemsGallery).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.SelectSubItemsGallery).getVisibility());
		// SandboxView centres its bitmap, so the drawable's centre pixel appears at (100, 75) in
		// the item view.
		assertEquals(glasses, draw(container.getChildAt(1)).getPixel(100, 75));

		shadowOf(screen).clickMenuItem(R.id.menu_undo);
		// The second undo finds only the photo left, and the photo must stay.
		shadowOf(screen).clickMenuItem(R.id.menu_undo);
		assertEquals(1, container.getChildCount());
		assertEquals(R.id.MainPhotoView, container.getChildAt(0).getId());
	}

	@Test
	public void dragsAndZoomsTheTopItem() {
		addItem(1, 0);
		View item = container.getChildAt(1);
		touch(MotionEvent.ACTION_DOWN, 100, 75);
		touch(MotionEvent.ACTION_MOVE, 130, 125);
		touch(MotionEvent.ACTION_UP, 130, 125);
		Bitmap dragged = draw(item);
		// The finger moves by (30, 50), so the bitmap's centre goes from (100, 75) to (130, 125)
		// and its old place is now clear.
		assertEquals(Color.TRANSPARENT, dragged.getPixel(100, 75));
		assertEquals(Color.TRANSPARENT, dragged.getPixel(40, 125));
		assertEquals(glasses, dragged.getPixel(180, 125));
		assertEquals(Color.TRANSPARENT, dragged.getPixel(15, 125));

		touch(MotionEvent.ACTION_DOWN, 80, 125);
		// The second finger's index is packed into the action, so getActionMasked gives
		// ACTION_POINTER_DOWN.
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				80, 125, 120, 125);
		// The fingers start 40 px apart about midpoint (100, 125) and spread to 120 px, a scale of
		// 3. The new x is 100 + 3(x − 100), so pixel 15 shows what lay at x ≈ 71.7 before, which
		// is inside the moved bitmap.
		touch(MotionEvent.ACTION_MOVE, 40, 125, 160, 125);
		assertEquals(glasses, draw(item).getPixel(15, 125));
	}

	@Test
	public void savesThePhotoWithItsItems() {
		addItem(1, 0);
		shadowOf(screen).clickMenuItem(R.id.menu_save);
		// The save sets this static field, and the test uses it to find the written file.
		File saved = ChangeLookScreen.finalImageFilePath;
		assertTrue(saved.getPath(), saved.getPath().matches(
				".*/FaceLookChanger/postImage\\d{14}\\.jpg"));
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(200, picture.getWidth());
		assertEquals(150, picture.getHeight());
		// JPEG is lossy, so colours are compared within a margin: the centre shows the item and
		// the corner keeps the photo's grey.
		assertClose(glasses, picture.getPixel(100, 75));
		assertClose(Color.GRAY, picture.getPixel(5, 5));
	}

	@Test
	public void sharesToOneAlbum() throws Exception {
		addItem(1, 0);
		shadowOf(screen).clickMenuItem(R.id.menu_share);
		awaitUploads(1);
		File[] albums = graph.getRoot().listFiles();
		// There is exactly one album folder, and its name is the id that the screen kept as
		// ALBUM_ID.
		assertEquals(1, albums.length);
		assertEquals(albums[0].getName(), screen.getPreferences(Context.MODE_PRIVATE).getString(
				"ALBUM_ID", null));
		File[] photos = albums[0].listFiles();
		assertEquals(1, photos.length);
		Bitmap shared = BitmapFactory.decodeFile(photos[0].getPath());
		// The uploaded bytes decode to the same picture as the saved file.
		assertTrue(shared.sameAs(BitmapFactory.decodeFile(
				ChangeLookScreen.finalImageFilePath.getPath())));

		shadowOf(screen).clickMenuItem(R.id.menu_share);
		awaitUploads(2);
		// The second share reuses the stored album: no new folder appears, only a second photo in
		// the same one.
		assertEquals(1, graph.getRoot().listFiles().length);
		assertEquals(2, albums[0].listFiles().length);
	}

	@Test
	public void sharesNothingWhenTheSaveFails() throws Exception {
		// A file stands where the folder of saved photos goes, so the photo can't be written.
		new File(Environment.getExternalStorageDirectory(), "FaceLookChanger").createNewFile();
		shadowOf(screen).clickMenuItem(R.id.menu_share);
		assertEquals(0, graph.getRoot().listFiles().length);
	}

	@Test
	public void uploadsNothingWhenNoAlbumIsCreated() throws Exception {
		// The photo is saved first, so a file to upload exists and only the album reply decides
		// the outcome. The error JSON has the shape the runner returns for a path it doesn't know.
		shadowOf(screen).clickMenuItem(R.id.menu_save);
		screen.new WallPostPhotoAlbumRequestListener().onComplete(
				"{\"error\":{\"message\":\"Album not created\"}}", null);
		// The wait gives any upload thread time to write before the check that nothing was
		// written.
		Thread.sleep(500);
		assertEquals(0, graph.getRoot().listFiles().length);
	}

	private void addItem(int category, int item) {
		// Opens the item menu, taps a category in the first gallery, checks that the second
		// gallery lists that category's drawables, then taps one. idle runs the posted work
		// between the steps.
		shadowOf(screen).clickMenuItem(R.id.menu_setting);
		idle();
		((Gallery) screen.findViewById(R.id.SelectItemsGallery)).performItemClick(
				null, category, category);
		idle();
		Gallery items = screen.findViewById(R.id.SelectSubItemsGallery);
		assertEquals(ImagesResource.Items[category].length, items.getCount());
		items.performItemClick(null, item, item);
		idle();
	}

	/** A touch on the photo, as a finger gives it: x, y for each pointer. */
	private void touch(int action, float... xy) {
		int pointers = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Pointer ids equal their indexes, so getX(0) and getX(1) in SandboxView read the first
		// and second pairs. Pressure and size are 1, with no meta state.
		container.dispatchTouchEvent(MotionEvent.obtain(now, now, action, pointers,
				properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private static Bitmap draw(View view) {
		// The bitmap takes the size the layout gave the view, so a view that hasn't been laid out
		// would have no size to draw into.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** JPEG at quality 40 keeps a colour only roughly. */
	private static void assertClose(int expected, int actual) {
		// Sums the red, green and blue differences and ignores alpha.
		int off = Math.abs(Color.red(expected) - Color.red(actual))
				+ Math.abs(Color.green(expected) - Color.green(actual))
				+ Math.abs(Color.blue(expected) - Color.blue(actual));
		assertTrue(Integer.toHexString(actual), off < 40);
	}

	/** The upload runs off the main thread; the screen logs each photo id that comes back. */
	private static void awaitUploads(int count) throws InterruptedException {
		// Polls at most 200 times 50 ms, which is 10 s, counting one log entry per photo id
		// returned.
		for (int i = 0; i < 200 && ShadowLog.getLogsForTag("IDDDDD").size() < count; i++) {
			Thread.sleep(50);
		}
		// This check also fails if more uploads than count were logged.
		assertEquals(count, ShadowLog.getLogsForTag("IDDDDD").size());
	}

	private static void idle() {
		// Runs the tasks posted to the main looper that are due now, without advancing the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
