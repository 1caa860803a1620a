package com.draratia.facelookchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoScreenTest {

	private SelectPhotoScreen screen;

	private ShadowActivity shadow;

	@Before
	public void open() {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		screen = Robolectric.buildActivity(SelectPhotoScreen.class).setup().get();
		shadow = shadowOf(screen);
	}

	@Test
	public void showsTheBanner() {
		LinearLayout banner = screen.findViewById(R.id.AddMobLayout);
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void cameraPhotoOpensChangeLook() {
		String path = new File(Environment.getExternalStorageDirectory(),
				"facelook_image.jpg").getPath();
		screen.findViewById(R.id.CameraButton).performClick();
		Intent request = shadow.getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
		// Android hands the camera the media provider's Uri for the file.
		assertEquals(path, ((Uri) request.getParcelableExtra(
				MediaStore.EXTRA_OUTPUT)).getPath());

		// The result carries no data, so the opened path must come from the file the screen chose
		// for the camera.
		shadow.receiveResult(request, Activity.RESULT_OK, null);
		assertOpened(path);
	}

	@Test
	public void galleryPickOpensChangeLookWithItsPath() {
		screen.findViewById(R.id.GellaryButton).performClick();
		Intent request = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
		assertEquals("image/*", request.getType());

		shadow.receiveResult(request, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());

		// A provider that gives no file path for the picked image: nothing opens.
		shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
				.setData(Uri.parse("content://documents/picked.jpg")));
		assertNull(shadow.getNextStartedActivity());

		String path = new File(Environment.getExternalStorageDirectory(),
				"picked.jpg").getPath();
		shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
				.setData(Uri.parse("content://media" + path)));
		assertOpened(path);
	}

	private void assertOpened(String path) {
		// This consumes the next started activity, so each call checks a new start.
		Intent opened = shadow.getNextStartedActivity();
		assertEquals(ChangeLookScreen.class.getName(), opened.getComponent()
				.getClassName());
		assertEquals(path, opened.getStringExtra("gallery"));
	}

	/** The host's media provider: content://media<path> stands for the file at path. */
	public static class MediaProvider extends ContentProvider {

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection,
				String[] selectionArgs, String sortOrder) {
			// The row has one value, so the projection must name exactly one column, because
			// MatrixCursor rejects a row of another width. The selection and sort order are
			// ignored.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { uri.getPath() });
			return cursor;
		}

		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media" + arg));
			return out;
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}

		/**
		 * Writes do nothing here: insert gives no URI, and delete and update report zero rows.
		 */
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection,
				String[] selectionArgs) {
			return 0;
		}
	}
}
