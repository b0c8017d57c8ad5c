/*
 * Draws a horizontal slider made of a filled left track, an empty right track and a thumb, and
 * turns touches into a float progress kept within 0 to max, which defaults to 100. The view
 * consumes every touch event and stops its parent from intercepting from the moment it is pressed.
 * Progress moves live while dragging, but the listener gets onSeekChanged only when the finger
 * lifts or the gesture is cancelled. setProgress and setMax clamp at call time, so a caller must
 * set max before any progress above the current max.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorvaria.switcher.R;

/**
 * A customized seekbar
 */
public class MySeekbar extends View {
    private int thumbWidth;
    private float downX;
    private int touchSlop;
    private boolean dragging;
    private int trackHeight;
    private int thumbHeight;
    private float progress;
    private int max;
    private Drawable trackLeftDrawable;
    private Drawable trackRightDrawable;
    /**
     * Half the thumb width is the inset at both ends of the track, so the thumb center stays
     * inside the view at progress 0 and at max.
     */
    private int thumbHalfWidth;
    private float scale;
    private Drawable thumbDrawable;
    private Drawable pressedDrawable;
    private SeekbarListener listener;
    private boolean pressed;

    public MySeekbar(Context context) {
        super(context);
        initViews();
    }

    public MySeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        thumbDrawable = getResources().getDrawable(R.drawable.seekbar_thumb);
        pressedDrawable = getResources().getDrawable(R.drawable.seekbar_thumb_pressed);
        trackLeftDrawable = getResources().getDrawable(R.drawable.seekbar_track_left);
        trackRightDrawable = getResources().getDrawable(R.drawable.seekbar_track_right);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        thumbHalfWidth = thumbDrawable.getIntrinsicWidth() >> 1;
        thumbWidth = thumbDrawable.getIntrinsicWidth();
        thumbHeight = thumbDrawable.getIntrinsicHeight();
        thumbDrawable.setBounds(0, 0, thumbWidth, thumbHeight);
        pressedDrawable.setBounds(0, 0, thumbWidth, thumbHeight);
        trackLeftDrawable.getIntrinsicWidth();
        trackHeight = trackLeftDrawable.getIntrinsicHeight();
        max = 100;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Track length is the view width minus one thumb; with width 300, thumb 40 and progress 50
        // of 100, scale is 0.5, the left track covers 0 to 130, the right track 130 to 260, and
        // the thumb's left edge lands at 130.
        scale = progress / max;
        // Shift binds looser than minus, so the canvas moves down by half of the height the track
        // leaves over, centering the track vertically.
        canvas.translate(thumbHalfWidth, getHeight() - trackHeight >> 1);
        trackLeftDrawable.setBounds(0, 0, (int)((getWidth() - thumbWidth) * scale), trackHeight);
        trackRightDrawable.setBounds((int)((getWidth() - thumbWidth) * scale), 0, getWidth() - thumbWidth, trackHeight);
        trackLeftDrawable.draw(canvas);
        trackRightDrawable.draw(canvas);
        // Unary minus binds before the shift, so this moves up by half the thumb's extra height
        // over the track, using an arithmetic shift of a negative value, and back left to the view
        // edge, centering the thumb on the track.
        canvas.translate(-thumbHalfWidth, -(thumbHeight - trackHeight) >> 1);
        canvas.translate((getWidth() - thumbWidth) * scale, 0);
        // The pressed drawable shows from touch down and throughout a drag.
        if (dragging || pressed) {
            pressedDrawable.draw(canvas);
        } else {
            thumbDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                downX = event.getX();
                if (listener != null) {
                    listener.onSeekStart();
                }
                disallowParentIntercept();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves within the touch slop of the down position are consumed without changing
                // progress or redrawing.
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    pressed = false;
                    // x is taken from the track's start, half a thumb in, and divided by the track
                    // length; setProgress clamps the result into [0, max]. onSeekStart fires again
                    // on every such move, so listeners must tolerate repeated calls.
                    setProgress((event.getX() - thumbHalfWidth) / (getWidth() - thumbWidth) * max);
                    if (listener != null) {
                        listener.onSeekStart();
                    }
                    disallowParentIntercept();
                    break;
                } else {
                    return true;
                }

            case MotionEvent.ACTION_CANCEL:
            // A release sets progress from the final x even without any drag, so a tap jumps the
            // thumb to the tapped spot before onSeekChanged reports it.
            case MotionEvent.ACTION_UP:
                dragging = false;
                pressed = false;
                setProgress((event.getX() - thumbHalfWidth) / (getWidth() - thumbWidth) * max);
                invalidate();
                if (listener != null) {
                    listener.onSeekChanged(this);
                }
                break;

            default:
                return true;
        }

        invalidate();

        return true;
    }

    final public void setMax(int max) {
        // A negative max becomes 0; when max shrinks, progress is cut down to the new max so it
        // never exceeds it.
        if (max < 0) {
            max = 0;
        }

        if (max != this.max) {
            this.max = max;
            if (progress > max) {
                progress = max;
            }
        }
        invalidate();
    }

    final public int getMax() {
        return max;
    }

    final public void setProgress(float progress) {

        // Clamping uses the current max, so setProgress(200) with the default max of 100 stores
        // 100.
        if (progress < 0) {
            progress = 0;
        }

        if (progress > max) {
            progress = max;
        }

        if (progress != this.progress) {
            this.progress = progress;
        }
        invalidate();
    }

    final public float getProgress() {
        return progress;
    }

    final public void setOnSeekListener(SeekbarListener listener) {
        this.listener = listener;
    }

    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * On seek listener
     */
    public interface SeekbarListener {
        void onSeekStart();
        void onSeekChanged(MySeekbar seekbar);
    }
}
