/*
 * Supplies the category gallery: one tile per category showing that category's first overlay on a
 * shared background, with the tile position serving as the category index into
 * ImagesResource.Items.
 */
package com.draratia.facelookchanger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ItemImageAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * getCount uses this array's length, so it, mImageSrcIds and ImagesResource.Items must all
	 * hold 3 entries.
	 */
	private Integer[] mImageBgIds = { R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher };

	protected Integer[] mImageSrcIds = { R.drawable.mos1, R.drawable.gls1,
			R.drawable.cap1 };

	int mGalleryItemBackground;

	public ItemImageAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return mImageBgIds.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a new view on every call instead of reusing convertView. A 300 by 100 tile with 50
	 * and 25 padding leaves 200 by 50 for the image.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);
		imageView.setLayoutParams(new Gallery.LayoutParams(300, 100));

		imageView.setPadding(50, 25, 50, 25);

		/* Set the bg image of the ImageView */
		imageView.setBackgroundResource(R.drawable.items_bg);

		/* Set the src image of the ImageView */
		imageView.setImageResource(mImageSrcIds[position]);

		imageView.setId(position);
		return imageView;
	}
}
