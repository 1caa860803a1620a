/*
 * Lets the user take a new photo with the camera or pick an existing image, then starts
 * ChangeLookScreen with that image's file path under the extras key "gallery". onCreate also adds
 * a banner ad to the layout. Both buttons start activities for a result. onActivityResult tells
 * them apart by request code (CAMERA_REQUEST for the camera, the literal 1 for the picker) and
 * turns either result into a plain path string.
 */
package com.draratia.facelookchanger;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;

public class SelectPhotoScreen extends Activity {

	/**
	 * Request code for camera captures; it must differ from the picker's code 1 or
	 * onActivityResult could not tell the two results apart.
	 */
	private static final int CAMERA_REQUEST = 1888;

	private Button mCameraButton, mGellaryButton;

	private Uri mUri;

	private LinearLayout mAddmobLayout;

	Bitmap bmp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_photo_screen);
		mCameraButton = (Button) findViewById(R.id.CameraButton);
		mGellaryButton = (Button) findViewById(R.id.GellaryButton);

		mAddmobLayout = (LinearLayout) findViewById(R.id.AddMobLayout);
		AdView ad = new AdView(this, AdSize.BANNER, getResources().getString(
				R.string.add_mob_id));
		mAddmobLayout.addView(ad);
		AdRequest re = new AdRequest();
		ad.loadAd(re);

		mCameraButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				System.gc();
				// The camera writes to this fixed file on external storage, so each capture
				// overwrites the last one; onActivityResult rebuilds the same path, and the two
				// strings must stay identical.
				final File path = new File(Environment
						.getExternalStorageDirectory()
						+ "/facelook_image.jpg");
				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(path));
				startActivityForResult(cameraIntent, CAMERA_REQUEST);
			}
		});

		mGellaryButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				/*
				 * got to Image Gellery for selecting image from sdcared
				 */
				openGallery();
			}
		});
	}

	/**
	 * function for opening Android image Gellery
	 */

	private void openGallery() {

		Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
		photoPickerIntent.setType("image/*");
		startActivityForResult(photoPickerIntent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultcode,
			Intent intent) {
		super.onActivityResult(requestCode, resultcode, intent);

		// The returned intent is not read here because the image went to the EXTRA_OUTPUT file,
		// whose path is passed on directly.
		if (requestCode == CAMERA_REQUEST && resultcode == RESULT_OK) {

			Bundle b = new Bundle();
			b.putString("gallery", Environment.getExternalStorageDirectory()
					+ "/facelook_image.jpg");
			Intent cameraIntent = new Intent(SelectPhotoScreen.this,
					ChangeLookScreen.class);
			cameraIntent.putExtras(b);
			startActivity(cameraIntent);

		}
		// A result with RESULT_OK but a null intent also falls through to the cancel log below.
		if (requestCode == 1) {
			if (intent != null && resultcode == Activity.RESULT_OK) {
				// Get the Uri of the selected file
				Uri selectedImage = intent.getData();

				// The media provider's DATA column holds the image's file system path, which is
				// what ChangeLookScreen receives.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// Get the cursor; a provider that gives no cursor, row or DATA column opens nothing
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				if (cursor == null) {
					return;
				}
				// Move to first row
				boolean found = cursor.moveToFirst();

				// getColumnIndex returns -1 when the provider lacks the DATA column, so both this
				// and an empty cursor yield a null path.
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String imgDecodableString = found && columnIndex >= 0 ? cursor
						.getString(columnIndex) : null;
				// The cursor is closed before the null check returns, so it is released on every
				// path that opened it.
				cursor.close();
				if (imgDecodableString == null) {
					return;
				}
				
				if(bmp != null && !bmp.isRecycled())
				{
					bmp = null;
				}
				Bundle b = new Bundle();
				b.putString("gallery", imgDecodableString);
				Intent intent2 = new Intent(SelectPhotoScreen.this,
						ChangeLookScreen.class);
				intent2.putExtras(b);
				startActivity(intent2);
			} else {
				// The user stays on this screen and can choose again.
				Log.d("Status:", "Photopicker canceled");
			}
		}

	}

}
