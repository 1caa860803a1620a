/*
 * Stand-in for the AdMob SDK's AdView (ad service, not rebuilt): a view of its AdSize that
 * loadAd turns into a plain banner placeholder. No ad network is called.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	private final AdSize adSize;

	/**
	 * The ad unit id is ignored here, unlike the SDK's AdView, which requests ads for it.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		super.onMeasure(MeasureSpec.makeMeasureSpec(
				Math.round(adSize.width * density), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(Math.round(adSize.height * density),
						MeasureSpec.EXACTLY));
	}
}
