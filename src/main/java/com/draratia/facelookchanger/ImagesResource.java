/*
 * Lists the overlay drawable ids in three category arrays and groups them in Items.
 * ChangeLookScreen reads Items[category][item], where category is the position picked in
 * ItemImageAdapter's gallery and item is the position picked in the sub-item gallery.
 */
package com.draratia.facelookchanger;

public class ImagesResource {
	/**
	 * mos39 is absent, so positions and file numbers differ from index 38 on: index 38 is mos40.
	 * The array holds 50 entries.
	 */
	public static Integer[] mMosImageSrcIds = { R.drawable.mos1,
			R.drawable.mos2, R.drawable.mos3, R.drawable.mos4, R.drawable.mos5,
			R.drawable.mos6, R.drawable.mos7, R.drawable.mos8, R.drawable.mos9,
			R.drawable.mos10, R.drawable.mos11, R.drawable.mos12,
			R.drawable.mos13, R.drawable.mos14, R.drawable.mos15,
			R.drawable.mos16, R.drawable.mos17, R.drawable.mos18,
			R.drawable.mos19, R.drawable.mos20, R.drawable.mos21,
			R.drawable.mos22, R.drawable.mos23, R.drawable.mos24,
			R.drawable.mos25, R.drawable.mos26, R.drawable.mos27,
			R.drawable.mos28, R.drawable.mos29, R.drawable.mos30,
			R.drawable.mos31, R.drawable.mos32, R.drawable.mos33,
			R.drawable.mos34, R.drawable.mos35, R.drawable.mos36,
			R.drawable.mos37, R.drawable.mos38, R.drawable.mos40,
			R.drawable.mos41, R.drawable.mos42, R.drawable.mos43,
			R.drawable.mos44, R.drawable.mos45, R.drawable.mos46,
			R.drawable.mos47, R.drawable.mos48, R.drawable.mos49,
			R.drawable.mos50, R.drawable.mos51
	};

	/**
	 * 22 entries, with each position equal to its file number minus one.
	 */
	public static Integer[] mGlsImageSrcIds = { R.drawable.gls1,
			R.drawable.gls2, R.drawable.gls3, R.drawable.gls4, R.drawable.gls5,
			R.drawable.gls6, R.drawable.gls7, R.drawable.gls8, R.drawable.gls9,
			R.drawable.gls10, R.drawable.gls11, R.drawable.gls12,
			R.drawable.gls13, R.drawable.gls14, R.drawable.gls15,
			R.drawable.gls16, R.drawable.gls17, R.drawable.gls18,
			R.drawable.gls19, R.drawable.gls20, R.drawable.gls21,
			R.drawable.gls22 };

	/**
	 * cap5 is absent, so index 4 is cap6. The array holds 29 entries.
	 */
	public static Integer[] mCapImageSrcIds = { R.drawable.cap1,
			R.drawable.cap2, R.drawable.cap3, R.drawable.cap4, R.drawable.cap6,
			R.drawable.cap7, R.drawable.cap8, R.drawable.cap9,
			R.drawable.cap10, R.drawable.cap11, R.drawable.cap12,
			R.drawable.cap13, R.drawable.cap14, R.drawable.cap15,
			R.drawable.cap16, R.drawable.cap17, R.drawable.cap18,
			R.drawable.cap19, R.drawable.cap20, R.drawable.cap21,
			R.drawable.cap22, R.drawable.cap23, R.drawable.cap24,
			R.drawable.cap25, R.drawable.cap26, R.drawable.cap27,
			R.drawable.cap28, R.drawable.cap29, R.drawable.cap30 };

	/**
	 * The category order must match ItemImageAdapter's tiles (mos1, gls1, cap1), because a tile's
	 * position selects the array here.
	 */
	public static Integer[][] Items = { mMosImageSrcIds, mGlsImageSrcIds,
			mCapImageSrcIds };
}
