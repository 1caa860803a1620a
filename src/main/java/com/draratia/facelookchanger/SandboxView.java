/*
 * Draws one bitmap through a Matrix and edits that matrix from touches. At the start of each
 * gesture the matrix is copied into savedMatrix, and each move rebuilds the matrix from
 * savedMatrix plus the whole offset or scale since then, so rounding does not build up across
 * events. mode, start, mid and oldDist carry the gesture from one event to the next.
 */
package com.draratia.facelookchanger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One overlay item over the photo. Its bitmap starts centred; one finger drags it and two
 * fingers pinch-zoom it about their midpoint.
 */
public class SandboxView extends View {

	private final Bitmap bitmap;

	private Matrix matrix = new Matrix();

	private Matrix savedMatrix = new Matrix();

	private int mode = ChangeLookScreen.NONE;

	private PointF start = new PointF();

	private PointF mid = new PointF();

	private float oldDist = 1f;

	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// setTranslate replaces the whole matrix, so a resize discards any drag or zoom. Example:
		// a 200×150 view and a 100×50 bitmap give a translation of (50, 50).
		matrix.setTranslate((w - bitmap.getWidth()) / 2f,
				(h - bitmap.getHeight()) / 2f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, matrix, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = ChangeLookScreen.DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// At 10 px or less, spacing/oldDist would jump, so zoom starts only above that
			// distance; otherwise the drag goes on from its original start.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2,
						(event.getY(0) + event.getY(1)) / 2);
				mode = ChangeLookScreen.ZOOM;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture, so the finger that stays down does nothing
			// until a new ACTION_DOWN arrives.
			mode = ChangeLookScreen.NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == ChangeLookScreen.DRAG) {
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY()
						- start.y);
			} else if (mode == ChangeLookScreen.ZOOM) {
				// Example: fingers 40 px apart that spread to 120 px give a scale of 3 about the
				// midpoint saved at pointer-down.
				float scale = spacing(event) / oldDist;
				matrix.set(savedMatrix);
				matrix.postScale(scale, scale, mid.x, mid.y);
			}
			invalidate();
			break;
		}
		// Claiming every event keeps the later MOVE and UP events coming to this view.
		return true;
	}

	/** Distance between the first two fingers. */
	private float spacing(MotionEvent event) {
		// This is called only on pointer-down and in ZOOM moves, where at least two pointers are
		// down.
		return (float) Math.hypot(event.getX(0) - event.getX(1),
				event.getY(0) - event.getY(1));
	}
}
