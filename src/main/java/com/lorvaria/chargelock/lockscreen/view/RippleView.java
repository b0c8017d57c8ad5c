/*
 * A RelativeLayout that, after a click, draws a filled circle growing from the touch point over
 * its children, then calls an optional listener. onTouchEvent records where the finger went down,
 * performClick starts a ValueAnimator when none is running, and each frame stores the radius and
 * redraws through dispatchDraw. The end callback resets the state and notifies the listener. A
 * non-null mAnimator marks a ripple in progress.
 */
package com.lorvaria.chargelock.lockscreen.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lorvaria.chargelock.R;

/**
 * 点击时从触点扩散水波纹，波纹结束后回调OnRippleCompleteListener
 */
public class RippleView extends RelativeLayout {
    /**
     * Ripple length in milliseconds.
     */
    private static final int RIPPLE_DURATION = 300;

    public interface OnRippleCompleteListener {
        void onComplete(RippleView view);
    }

    private OnRippleCompleteListener mOnRippleCompleteListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRippleX;
    private float mRippleY;
    private float mRadius;
    private ValueAnimator mAnimator;

    public RippleView(Context context) {
        super(context);
        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        // Clickable so that super.onTouchEvent detects taps and calls performClick even when no
        // OnClickListener is set.
        setClickable(true);
        mPaint.setColor(getResources().getColor(R.color.lockersdk_ripple));
    }

    public final void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        mOnRippleCompleteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down position is kept, so the ripple starts where the finger first touched,
        // even if it moved before lifting.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mRippleX = event.getX();
            mRippleY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /**
     * A click starts the ripple; the listener is called once it has spread. Clicks during a
     * running ripple are ignored.
     */
    @Override
    public boolean performClick() {
        // The OnClickListener runs before the ripple starts, and its result is passed back whether
        // or not a ripple starts.
        boolean handled = super.performClick();
        if (mAnimator == null) {
            startRipple();
        }
        return handled;
    }

    private void startRipple() {
        // (0,0) means no touch was recorded, as with a programmatic performClick, so the centre is
        // used. A real touch exactly at the top-left corner is treated the same way.
        if (mRippleX == 0 && mRippleY == 0) {
            mRippleX = getWidth() / 2f;
            mRippleY = getHeight() / 2f;
        }
        // The radius reaches the farthest corner, so the circle ends up covering the whole view.
        // Example: 200x100 view touched at (50,30) gives hypot(max(50,150), max(30,70)) =
        // hypot(150,70) ≈ 165.5.
        float maxRadius = (float) Math.hypot(Math.max(mRippleX, getWidth() - mRippleX),
                Math.max(mRippleY, getHeight() - mRippleY));
        mAnimator = ValueAnimator.ofFloat(0, maxRadius);
        mAnimator.setDuration(RIPPLE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRadius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after cancel too, so this reset and the listener
                // call also happen when the view is detached.
                mAnimator = null;
                mRadius = 0;
                mRippleX = 0;
                mRippleY = 0;
                invalidate();
                if (mOnRippleCompleteListener != null) {
                    mOnRippleCompleteListener.onComplete(RippleView.this);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the circle appears above them; a radius of 0 means nothing
        // is drawn.
        if (mRadius > 0) {
            canvas.drawCircle(mRippleX, mRippleY, mRadius, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frames from invalidating a detached view. Through the end callback, the listener
        // is still called.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
