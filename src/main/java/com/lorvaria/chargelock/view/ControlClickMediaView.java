/*
 * Touches are watched in onInterceptTouchEvent: the down position is stored, each move checks the
 * distance against the system touch slop, and the release fires the listener only if that distance
 * was never exceeded. Every branch returns the superclass result, so dispatch itself is unchanged.
 */
package com.lorvaria.chargelock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.facebook.ads.MediaView;

/**
 * 仅在手指未滑动超过 touchSlop 时回调广告点击，滑动时不触发点击。
 */

public class ControlClickMediaView extends MediaView {

    private boolean moved = false;
    private float downX, downY;
    private int touchSlop;
    private OnAdClickListener adClickListener;

    public interface OnAdClickListener {
        public void onAdClick();
    }

    public ControlClickMediaView(Context context) {
        super(context);
        initTouchSlop();
    }

    public ControlClickMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is not masked, so multi-touch pointer actions fall to default and leave the
        // tap state alone.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                float y = ev.getY();
                float xDiff = Math.abs(x - downX);
                float yDiff = Math.abs(y - downY);
                // Either axis alone cancels the tap. With a 16 px slop, a drift of 10 px across
                // and 12 px down still counts as a tap, but 17 px in either direction does not.
                if (xDiff > touchSlop || yDiff > touchSlop)
                    moved = true;
                break;
            }
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (adClickListener != null) {
                        adClickListener.onAdClick();
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public final void setAdClickListener(OnAdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }
}
