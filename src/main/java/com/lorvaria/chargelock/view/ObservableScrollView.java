/*
 * Reports the vertical scroll position, reaching the bottom, and the end of a vertical drag to one
 * ScrollListener. Touch interception sorts each gesture once it passes the touch slop. Horizontal
 * drags are left to the children. Vertical drags get normal ScrollView handling and end with
 * onScrollFinish on release or cancel.
 */
package com.lorvaria.chargelock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollListener listener;
    private float downX = 0, downY = 0;
    private int touchSlop;

    /**
     * 0 means undecided, 1 horizontal and 2 vertical; the value is reset on each down, up and
     * cancel.
     */
    private int scrollState = 0;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the system slop. With the one-argument constructor touchSlop
        // stays 0, so any movement sorts the gesture.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(t);
            // The bottom is reached when the visible span covers the scroll range: range 2000,
            // height 800 and scrollY 1200 give 2000 >= 2000. It is reported on every scroll change
            // while this holds.
            if (getScrollY() + getHeight()
                    >= computeVerticalScrollRange()) {
                listener.onScrollBottom();
            }
        }
    }

    public interface ScrollListener {
        void onScroll(int scrollY);
        void onScrollFinish();
        void onScrollBottom();
    }

    public final void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                scrollState = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                float y = ev.getY();
                float xDiff = x - downX;
                float yDiff = y - downY;
                if (scrollState == 0) {
                    // Equal movement on both axes leaves the gesture undecided. A horizontal
                    // gesture returns false now and on every later move, so this view never
                    // intercepts it.
                    if (Math.abs(xDiff) > touchSlop && Math.abs(xDiff) > Math.abs(yDiff)) {
                        scrollState = 1;
                        return false;
                    } else if (Math.abs(yDiff) > touchSlop && Math.abs(xDiff) < Math.abs(yDiff)) {
                        scrollState = 2;
                        return false;
                    }
                } else if (scrollState == 1) {
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (scrollState == 2) {
                    if (listener != null) {
                        listener.onScrollFinish();
                    }
                }
                scrollState = 0;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
