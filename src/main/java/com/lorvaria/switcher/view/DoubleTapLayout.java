/*
 * RelativeLayout that consumes every touch event and tracks whether the current gesture is still a
 * tap. It averages pointer positions into a focus point, clears the tap flag once the focus moves
 * beyond the touch slop, keeps copies of the last down and up events, and calls performClick on
 * each up. touchSlopSquare is set in onFinishInflate, so until then it is 0 and any whole-pixel
 * move ends the tap.
 */
package com.lorvaria.switcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class DoubleTapLayout extends RelativeLayout {
	private MotionEvent lastDownEvent;
	private MotionEvent lastUpEvent;
	private boolean tapCandidate;
	private float lastFocusX;
	private float lastFocusY;
	private int touchSlopSquare;
	/**
	 * Read once when the class loads and shared by all instances.
	 */
	private static final int doubleTapTimeout = ViewConfiguration
			.getDoubleTapTimeout();


	public DoubleTapLayout(Context context) {
		super(context);
		tapCandidate = true;
	}

	public DoubleTapLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		tapCandidate = true;
	}

	public DoubleTapLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		tapCandidate = true;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		configuration.getScaledDoubleTapSlop();
		int touchSlop = configuration.getScaledTouchSlop();
		// Stored squared so the move check can compare squared distances without a square root; a
		// slop of 8 px gives 64.
		touchSlopSquare = touchSlop * touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		// For ACTION_POINTER_UP the lifting pointer is left out of the focus. Example: pointers at
		// x 100 and 300 with the second lifting give a sum of 100 over 1, so the focus is 100.
		boolean pointerUp = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
		final int skipIndex = pointerUp ? ev.getActionIndex() : -1;
		float sumX = 0.f;
		float sumY = 0.f;
		int count = ev.getPointerCount();

		for (int i = 0; i < count; ++i) {
			if (skipIndex == i)
				continue;
			sumX += ev.getX(i);
			sumY += ev.getY(i);
		}

		int div = pointerUp ? count - 1 : count;
		float focusX = sumX / div;
		float focusY = sumY / div;
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				this.lastFocusX = focusX;
				this.lastFocusY = focusY;
				// Checks whether this down follows the previous up within the double-tap timeout
				// while the previous gesture stayed a tap.
				if (lastUpEvent != null && lastDownEvent != null) {
					MotionEvent first = lastDownEvent;
					MotionEvent second = lastUpEvent;
					if (tapCandidate
							&& ev.getEventTime() - second.getEventTime() <= doubleTapTimeout) {
						// Positions are read but the double tap is not acted on
						first.getX();
						ev.getX();
						first.getY();
						ev.getY();
					}
				}

				// The old copy goes back to the pool before a new one is taken; a copy is kept
				// because the framework reuses ev after dispatch.
				if (lastDownEvent != null) {
					lastDownEvent.recycle();
				}
				lastDownEvent = MotionEvent.obtain(ev);
				tapCandidate = true;
				break;

			case MotionEvent.ACTION_MOVE:
				// Deltas are truncated to whole pixels. With a slop of 8, a move of (6, 6) gives
				// 72 > 64 and the gesture stops being a tap, while (5, 5) gives 50 and keeps it.
				int deltaX = (int) (focusX - this.lastFocusX);
				int deltaY = (int) (focusY - this.lastFocusY);
				int distance = (deltaX * deltaX) + (deltaY * deltaY);
				if (distance > this.touchSlopSquare) {
					tapCandidate = false;
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// Resetting the focus when a pointer joins or leaves keeps the jump in the average
				// from counting as movement.
				this.lastFocusX = focusX;
				this.lastFocusY = focusY;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				this.lastFocusX = focusX;
				this.lastFocusY = focusY;
				break;
			case MotionEvent.ACTION_UP:
				if (lastUpEvent != null) {
					lastUpEvent.recycle();
				}
				this.lastUpEvent = MotionEvent.obtain(ev);
				performClick();
				break;
			default:
				break;
		}

		// Returning true keeps the later events of the gesture coming to this view.
		return true;
	}
}
