/*
 * The constructor replaces the parent's image ids with one category's array, and getCount reports
 * that array's length, so a category outside the array throws at construction.
 */
package com.draratia.facelookchanger;

import android.content.Context;

/**
 * Item gallery adapter: one tile per drawable of ImagesResource.Items[category], in that order,
 * so the tapped position indexes the same array.
 */
public class SubItemImageAdapter extends ItemImageAdapter {

	public SubItemImageAdapter(Context c, int category) {
		super(c);
		mImageSrcIds = ImagesResource.Items[category];
	}

	public int getCount() {
		return mImageSrcIds.length;
	}
}
