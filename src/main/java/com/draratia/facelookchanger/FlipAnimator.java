/*
 * Animates a 500 ms eased rotation about the Y axis and swaps two views' visibility at its
 * midpoint. The constructor fixes the pivot and timing, and initialize creates the Camera that
 * every frame uses. reverse() changes the direction flag and the view pair that
 * applyTransformation reads on each frame.
 */
package com.draratia.facelookchanger;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about the vertical axis through (centerX, centerY). At half time the first view
 * is hidden and the second shown, so the turn reveals the other image. reverse() swaps the two
 * views and turns the other way.
 */
public class FlipAnimator extends Animation {

	private Camera camera;

	private View fromView;

	private View toView;

	private float centerX;

	private float centerY;

	private boolean forward = true;

	public FlipAnimator(View fromView, View toView, int centerX, int centerY) {
		this.fromView = fromView;
		this.toView = toView;
		this.centerX = centerX;
		this.centerY = centerY;
		setDuration(500);
		setInterpolator(new AccelerateDecelerateInterpolator());
	}

	public void reverse() {
		forward = false;
		View swap = toView;
		toView = fromView;
		fromView = swap;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// Android calls initialize before the first applyTransformation, so the Camera exists by
		// the time a frame is computed.
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Time 0.25 gives 45° and time 0.75 gives 135 − 180 = −45°, so the angle runs 0 to 90 and
		// then −90 to 0, and neither view is drawn mirrored; forward negates both halves.
		float degrees = 180f * interpolatedTime;
		// In the second half the other view shows, turned on from edge-on to flat.
		if (interpolatedTime >= 0.5f) {
			degrees -= 180f;
			fromView.setVisibility(View.GONE);
			toView.setVisibility(View.VISIBLE);
		}
		if (forward) {
			degrees = -degrees;
		}
		Matrix matrix = t.getMatrix();
		// save and restore undo rotateY, so each frame rotates from zero instead of adding to the
		// previous frame's angle.
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// Moving the pivot to the origin before the rotation and back after it makes the turn
		// happen about (centerX, centerY) rather than about the view's top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
