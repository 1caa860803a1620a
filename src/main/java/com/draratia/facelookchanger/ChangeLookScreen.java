/*
 * Shows a photo whose file path arrives in the launching intent, lets the user stack accessory
 * images on top of it, and saves or shares the result. onCreate decodes a reduced bitmap and sizes
 * both the photo view and the overlay container to fit the screen. The options menu drives a
 * two-step gallery pick (category, then item); AddView appends the chosen image as a new full-size
 * child of the container, and undo removes the newest child. Saving renders the container into a
 * JPEG whose path is kept in the static finalImageFilePath. Sharing saves first, authorizes with
 * Facebook, then uploads to an album id cached in the activity's preferences, creating the album
 * and retrying when none is stored.
 */
package com.draratia.facelookchanger;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.twitter.PrepareRequestTokenActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeLookScreen extends Activity {
	private ImageView SubItemImageView;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	private static final String TAG = "Touch";
	/**
	 * Session used for authorization; its access token is sent with each photo upload.
	 */
	private Facebook mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	/**
	 * Issues Graph API requests through mFacebook and hands each response to the listener passed
	 * with it.
	 */
	private AsyncFacebookRunner mFacebookRunner = new AsyncFacebookRunner(
			mFacebook);
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	int mode = NONE;
	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;

	private Gallery mItemGallery;
	private Gallery mSubItemGallery;
	private RelativeLayout mMainRelativeLayout;
	private ImageView mMainPhotoView;

	ProgressDialog progressDialog;

	/**
	 * Written by saveImage and read by ShareOnFacebok and UploadGalleryPhoto.
	 */
	public static File finalImageFilePath;
	Drawable photoDrawable;
	String filepath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_look);

		mMainRelativeLayout = (RelativeLayout) findViewById(R.id.MainRelativeLayout);
		mMainPhotoView = (ImageView) findViewById(R.id.MainPhotoView);

		mItemGallery = (Gallery) findViewById(R.id.SelectItemsGallery);
		mSubItemGallery = (Gallery) findViewById(R.id.SelectSubItemsGallery);

		// The launching intent must carry extras; without a "gallery" path, nothing is decoded and
		// no sizes are set.
		Bundle extras = getIntent().getExtras();
		filepath = extras.getString("gallery");
		if (filepath != null) {
			// decodeFile downsamples first, so a large camera photo is not decoded at full
			// resolution.
			photoDrawable = new BitmapDrawable(decodeFile(new File(filepath)));

			Display display = getWindowManager().getDefaultDisplay();
			int screenWidth = display.getWidth();
			int screenHeight = display.getHeight();
			int per = 0;
			int width = photoDrawable.getIntrinsicWidth();
			int height = photoDrawable.getIntrinsicHeight();
			// Scales to fit using whole percentages. For example, a width of 1000 on a 480 screen
			// gives per = 100 - 48 = 52, so a height of 800 becomes 800 - 416 = 384. The height
			// test below and its percentage use the height already reduced here.
			if (photoDrawable.getIntrinsicWidth() > screenWidth) {
				per = 100 - (screenWidth * 100 / width);
				height = height - height * per / 100;
			}
			// Example: after the width step, a height of 1200 on an 800 screen gives per = 100 -
			// 66 = 34, so a width of 480 becomes 480 - 163 = 317.
			if (height > screenHeight) {
				per = 100 - (screenHeight * 100 / height);
				width = width - width * per / 100;
			}
			// Set as the background so the photo stretches to the computed width and height.
			mMainPhotoView.setBackgroundDrawable(photoDrawable);

			RelativeLayout.LayoutParams photolp = new RelativeLayout.LayoutParams(width,
					height);
			photolp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			photolp.addRule(RelativeLayout.CENTER_VERTICAL);
			mMainPhotoView.setLayoutParams(photolp);

			// The container gets the same size and centering as the photo, so overlays line up
			// with it and the saved capture covers the same area.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			mMainRelativeLayout.setLayoutParams(lp);

		}
	}

	/**
	 * Returns true for the four handled items and leaves any other id to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		if (SubItemImageView != null) {
			SubItemImageView.setEnabled(false);
			Log.e("disable", "Disable");
		}

		boolean flag = true;
		switch (item.getItemId()) {

		case R.id.menu_setting:
			OpenItems();
			Toast.makeText(ChangeLookScreen.this, "Open Items",
					Toast.LENGTH_SHORT).show();
			break;

		case R.id.menu_undo:

			int index = mMainRelativeLayout.getChildCount();
			// Only children beyond index 0 are removed. Because AddView appends, each undo takes
			// off the most recently added overlay.
			if (index > 1) {
				mMainRelativeLayout.removeViewAt(index - 1);
				Toast.makeText(ChangeLookScreen.this, "Removce Item",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.menu_save:
			Toast.makeText(ChangeLookScreen.this, "Save", Toast.LENGTH_SHORT)
					.show();
			saveImage();
			break;

		// Goes straight to Facebook; OpenShareDialog is the path that also offers Twitter.
		case R.id.menu_share:
			ShareOnFacebok();
			break;

		default:
			flag = super.onOptionsItemSelected(item);
			break;

		}

		return flag;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_items, menu);
		return true;
	}

	/**
	 * The adapter is rebuilt on each open. The clicked position is the category index passed on to
	 * OpenSubItems.
	 */
	private void OpenItems() {
		mItemGallery.setVisibility(View.VISIBLE);
		mItemGallery.setAdapter(new ItemImageAdapter(this));
		mItemGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mItemGallery.setVisibility(View.GONE);
				OpenSubItems(position);
			}
		});
	}

	/**
	 * position is final because the click listener captures it. Together with pos it indexes
	 * ImagesResource.Items, so the sub-item gallery's positions must match that category's array.
	 */
	private void OpenSubItems(final int position) {
		mSubItemGallery.setVisibility(View.VISIBLE);
		mSubItemGallery.setAdapter(new SubItemImageAdapter(this, position));
		mSubItemGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int pos, long id) {
				mSubItemGallery.setVisibility(View.GONE);
				AddView(ImagesResource.Items[position][pos]);
			}
		});
	}

	/**
	 * Decodes the resource at full size. FILL_PARENT makes the overlay cover the whole container.
	 * Because it is appended last, it draws on top of earlier overlays.
	 */
	private void AddView(int resourceId) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);

		View overlayView = new SandboxView(this, bitmap);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		overlayView.setLayoutParams(lp);
		mMainRelativeLayout.addView(overlayView, lp);

	}

	/* Decodes image and scales it to reduce memory consumption */
	private Bitmap decodeFile(File f) {
		Bitmap b = null;
		try {
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;

			FileInputStream in = new FileInputStream(f);
			BitmapFactory.decodeStream(in, null, o);
			in.close();

			int scale = 1;
			// Doubles the power-of-two sample size while the halved image would still be at least
			// 480 by 800. Example: 2000x3000 stops at scale 2 (the next halving gives a height of
			// 750 < 800), so it decodes at 1000x1500.
			while ((o.outWidth / scale / 2 >= 480)
					&& (o.outHeight / scale / 2 >= 800)) {
				scale *= 2;
			}

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			in = new FileInputStream(f);
			b = BitmapFactory.decodeStream(in, null, o2);
			in.close();
		} catch (IOException e) {
		}
		// Null when the file could not be read.
		return b;
	}

	/**
	 * Renders the composite, compresses it at JPEG quality 40 and writes it to a timestamped file
	 * in a FaceLookChanger folder on external storage.
	 */
	private void saveImage() {
		Bitmap bmp = loadBitmapFromView(mMainRelativeLayout);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
		File dir = new File(Environment.getExternalStorageDirectory()
				+ "/FaceLookChanger");
		// Returns false when the folder already exists; a real failure surfaces as an IOException
		// when the file is created.
		dir.mkdir();

		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());

		// Names are unique only to the second. A second save within the same second writes to the
		// same file again.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		String formattedDate = df.format(c.getTime());

		// This is static and is reassigned on every save; the upload path reads the most recent
		// file. It is null when that save failed.
		finalImageFilePath = new File(dir.getAbsolutePath() + "/postImage"
				+ formattedDate + ".jpg");
		try {
			finalImageFilePath.createNewFile();
			FileOutputStream fo = new FileOutputStream(finalImageFilePath);
			try {
				fo.write(bytes.toByteArray());
			} finally {
				fo.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			finalImageFilePath = null;
		}
	}

	/**
	 * The bitmap takes the photo view's size, and v is laid out at the photo's bounds before
	 * drawing, so only the photo area is captured. The photo view must already have been laid out,
	 * because createBitmap rejects a width or height of zero.
	 */
	public Bitmap loadBitmapFromView(View v) {

		Bitmap b = Bitmap.createBitmap(mMainPhotoView.getWidth(),
				mMainPhotoView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.layout(mMainPhotoView.getLeft(), mMainPhotoView.getTop(),
				mMainPhotoView.getRight(), mMainPhotoView.getBottom());
		v.draw(c);
		return b;
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Offers Facebook sharing or the Twitter token flow in PrepareRequestTokenActivity; the dialog
	 * is dismissed in both branches.
	 */
	private void OpenShareDialog() {
		final Dialog dialog = new Dialog(ChangeLookScreen.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.share_dialog);
		ImageView fb_imageView = (ImageView) dialog
				.findViewById(R.id.fb_imageview);
		ImageView twt_imageView = (ImageView) dialog
				.findViewById(R.id.twt_imageview);
		fb_imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ShareOnFacebok();
				dialog.dismiss();
			}
		});
		twt_imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				Intent i = new Intent(ChangeLookScreen.this,
						PrepareRequestTokenActivity.class);
				startActivity(i);
			}
		});
		dialog.show();
	}

	private void ShareOnFacebok() {
		// Saving first makes finalImageFilePath point at the current composite before
		// authorization starts; nothing is shared when the save failed.
		saveImage();
		if (finalImageFilePath == null) {
			return;
		}
		Log.e("file", finalImageFilePath.getAbsolutePath());
		String[] permissions = { "offline_access", "publish_stream",
				"user_photos", "publish_checkins", "photo_upload" };
		// Only a completed authorization goes on to upload; an error or a cancel ends the share
		// silently.
		mFacebook.authorize(ChangeLookScreen.this, permissions,
				new Facebook.DialogListener() {
					@Override
					public void onComplete(Bundle values) {
						UploadGalleryPhoto();
					}

					@Override
					public void onFacebookError(FacebookError error) {
					}

					@Override
					public void onError(DialogError e) {
					}

					@Override
					public void onCancel() {
					}
				});

	}

	/**
	 * Re-reads the saved JPEG and re-encodes it as PNG for upload; for PNG the quality value 100
	 * is ignored. The album id comes from preferences private to this activity.
	 */
	private void UploadGalleryPhoto() {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = BitmapFactory.decodeFile(
				finalImageFilePath.getAbsolutePath(), opt);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		byte[] byte_arr = stream.toByteArray();

		String restoredAlbumId = getPreferences(MODE_PRIVATE).getString(
				"ALBUM_ID", null);
		Log.e("SharedPref", "" + restoredAlbumId);
		
		// Without a stored album id, CreatePhotoAlbum's listener stores the new id and calls back
		// here, so the second pass takes this branch.
		if (restoredAlbumId != null) {

			Bundle params = new Bundle();
			params.putByteArray("source", byte_arr);

			params.putString("link",
					"https://play.google.com/store/apps/details?id=com.example.facelookchanger");
			params.putString("access_token", mFacebook.getAccessToken());
			params.putString("name", "Face Look Changer");
			params.putString("message", "FaceLookChanger");

			// Posts the image bytes as "source" to the album's photos edge;
			// WallPostRequestListener receives the reply.
			mFacebookRunner.request(restoredAlbumId + "/photos", params, "POST",
					new WallPostRequestListener(), null);
		} else {
			CreatePhotoAlbum();
		}

	}

	/**
	 * Creates an album on the user's profile; its reply goes to WallPostPhotoAlbumRequestListener,
	 * which continues the upload.
	 */
	private void CreatePhotoAlbum() {
		Bundle params = new Bundle();
		params.putString("name", "Example Album");
		Log.e("albumCrearte", "asdfasdfA");
		mFacebookRunner.request("me/albums", params, "POST",
				new WallPostPhotoAlbumRequestListener(), null);

	}

	/**
	 * Takes the album id from the reply, caches it under ALBUM_ID and restarts the upload.
	 */
	public class WallPostPhotoAlbumRequestListener extends BaseRequestListener {
		public void onComplete(final String response, final Object state) {
			JSONObject jsonObject;
			String albumId = null;
			Log.d("Tests", "Testing graph API wall post");
			try {
				jsonObject = new JSONObject(response);
				albumId = jsonObject.getString("id");
				Log.e("albumId", albumId);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// An answer without an id creates no album: nothing is stored or uploaded.
			if (albumId == null) {
				return;
			}
			SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE)
					.edit();
			editor.putString("ALBUM_ID", albumId);
			// Commit the edits!
			editor.commit();

			UploadGalleryPhoto();
		}
	}

	/**
	 * Only logs the new photo's id; a reply that can't be parsed prints a stack trace.
	 */
	public class WallPostRequestListener extends BaseRequestListener {
		public void onComplete(final String response, final Object state) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(response);
				Log.e("IDDDDD", jsonObject.getString("id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Shows a progress dialog in onPreExecute and dismisses it in onPostExecute through the shared
	 * progressDialog field.
	 */
	public class LoadPhoto extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(ChangeLookScreen.this,
					"SignUp", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			mMainPhotoView.setImageDrawable(photoDrawable);
			return null;
		}
	}
}
