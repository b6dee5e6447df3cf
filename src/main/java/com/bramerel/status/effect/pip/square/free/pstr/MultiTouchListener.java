package com.bramerel.status.effect.pip.square.free.pstr;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and scales it with two.
 */
public class MultiTouchListener implements View.OnTouchListener {
	private float lastX, lastY, lastSpacing;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_DOWN:
				// Starting spacing for the pinch; without it the first move would divide by a
				// stale or zero spacing.
				lastSpacing = spacing(view, event);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// The finger that stays may not be pointer 0, so the next drag starts where it stands.
				lastX = Float.NaN;
				break;
			case MotionEvent.ACTION_MOVE:
				if (event.getPointerCount() > 1) {
					float spacing = spacing(view, event);
					// Spacing going from 100 to 200 doubles the scale on both axes.
					view.setScaleX(view.getScaleX() * spacing / lastSpacing);
					view.setScaleY(view.getScaleY() * spacing / lastSpacing);
					lastSpacing = spacing;
					break;
				}
				// Raw screen coordinates, since the view's own coordinates move with it.
				if (!Float.isNaN(lastX)) {
					view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
					view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
				}
				lastX = event.getRawX();
				lastY = event.getRawY();
				break;
			case MotionEvent.ACTION_DOWN:
				lastX = event.getRawX();
				lastY = event.getRawY();
				break;
		}
		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}

	/**
	 * The spacing of the first two fingers on screen: the view's coordinates shrink as it grows.
	 */
	private float spacing(View view, MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
	}
}
