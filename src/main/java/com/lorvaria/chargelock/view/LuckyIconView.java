/*
 * Animates one icon in four drawing states chosen by the state field: resting centred (0),
 * squashing down (1), jumping to the top (2), and swinging while dropping back (3). Each state
 * reads the animated fraction of its own ValueAnimator. While animating is true, onDraw keeps
 * invalidating, so the frames follow the animators. initAnimators hands this view to a listener on
 * each animator, so state and the later animators are package-visible. Becoming visible again
 * restarts the first animator.
 */
package com.lorvaria.chargelock.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.lorvaria.chargelock.R;

public class LuckyIconView extends View {
    private Drawable icon;
    private ValueAnimator startAnimator;

    ValueAnimator squashAnimator;
    ValueAnimator bounceAnimator;
    ValueAnimator swingAnimator;

    int state;

    /**
     * Drives the per-frame invalidate loop in onDraw; it is cleared when the window is hidden.
     */
    boolean animating = true;

    public LuckyIconView(Context context) {
        super(context);
        startAnimator = ValueAnimator.ofFloat(0, 1);
        squashAnimator = ValueAnimator.ofFloat(0, 1);
        bounceAnimator = ValueAnimator.ofFloat(0, 1);
        swingAnimator = ValueAnimator.ofFloat(0, 1);

        state = 0;
        initAnimators();
    }

    public LuckyIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAnimator = ValueAnimator.ofFloat(0, 1);
        squashAnimator = ValueAnimator.ofFloat(0, 1);
        bounceAnimator = ValueAnimator.ofFloat(0, 1);
        swingAnimator = ValueAnimator.ofFloat(0, 1);
        state = 0;
        initAnimators();
    }

    private void initAnimators() {
        icon = getResources().getDrawable(R.drawable.lockersdk_lucky_icon);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        startAnimator.setDuration(800);
        startAnimator.start();
        startAnimator.addListener(new FirstStepAnimEndListener(this));

        squashAnimator.setDuration(300);
        squashAnimator.setInterpolator(new DecelerateInterpolator());
        squashAnimator.addListener(new SecondStepAnimEndListener(this));

        bounceAnimator.setDuration(200);
        bounceAnimator.setInterpolator(new OvershootInterpolator(5));
        bounceAnimator.addListener(new ThirdStepAnimEndListener(this));

        // A repeat count of 3 plays the 800 ms swing four times, about 3.2 s in all.
        swingAnimator.setRepeatCount(3);
        swingAnimator.setDuration(800);
        swingAnimator.setInterpolator(new DecelerateInterpolator());
        swingAnimator.addListener(new ResetStepAnimEndListener(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (state) {
            case 0: {
                canvas.save();
                canvas.translate((getWidth() - icon.getIntrinsicWidth()) / 2, (getHeight() - icon.getIntrinsicHeight()) / 2);
                icon.draw(canvas);
                canvas.restore();
                break;
            }
            case 1: {
                // At fraction 1 the icon moves down by 0.6 of its height and is scaled to 0.6 of
                // its height from that new top. An 80 px icon ends 48 px lower and 48 px tall, so
                // its bottom sits 16 px below its resting bottom.
                float squashDepth = 0.6f;
                float squashRate = 1 - squashDepth;
                float value = squashAnimator.getAnimatedFraction();
                canvas.save();
                canvas.translate((getWidth() - icon.getIntrinsicWidth()) / 2, (getHeight() - icon.getIntrinsicHeight()) / 2 + icon.getIntrinsicHeight() * squashDepth * value);
                canvas.scale(1, 1 - value * squashRate);
                icon.draw(canvas);
                canvas.restore();
                break;
            }
            case 2: {
                float value = bounceAnimator.getAnimatedFraction();
                canvas.save();
                // The top offset shrinks from the centred value at fraction 0 to 0 at fraction 1.
                // The overshoot interpolator can push the fraction past 1, briefly lifting the
                // icon above the view's top.
                canvas.translate((getWidth() - icon.getIntrinsicWidth()) / 2, (1 - value) * ((getHeight() - icon.getIntrinsicHeight()) / 2));
                icon.draw(canvas);
                canvas.restore();
                break;
            }
            case 3: {
                float value = swingAnimator.getAnimatedFraction();
                // Gives four full swings per run, up to 10 degrees each way; a fraction of 0.0625
                // gives sin(π/2), which is 10 degrees.
                float rotation = (float) (10 * Math.sin(8 * Math.PI * value));
                canvas.save();
                // In the last fifth of the run the icon drops back: (value - 0.8) * 5 grows from 0
                // to 1. With a centred offset of 60 px, a fraction of 0.9 places the icon at 30
                // px.
                if (value > 0.8f) {
                    canvas.translate((getWidth() - icon.getIntrinsicWidth()) / 2,
                            (value - 0.8f) * ((getHeight() - icon.getIntrinsicHeight()) / 2) * 5);
                } else {
                    canvas.translate((getWidth() - icon.getIntrinsicWidth()) / 2, 0);
                }
                // Positive (clockwise) angles pivot on the bottom-right corner and negative angles
                // on the bottom-left, so the base stays planted and the icon rocks upwards.
                if (rotation >= 0) {
                    canvas.translate(icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    canvas.rotate(rotation);
                    canvas.translate(-icon.getIntrinsicWidth(), -icon.getIntrinsicHeight());
                    icon.draw(canvas);
                    canvas.restore();
                } else {
                    canvas.translate(0, icon.getIntrinsicHeight());
                    canvas.rotate(rotation);
                    canvas.translate(0, -icon.getIntrinsicHeight());
                    icon.draw(canvas);
                    canvas.restore();
                }
                break;
            }
        }

        if (animating) {
            invalidate();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible restarts the repaint loop and the first animator; any other visibility
        // only stops the loop.
        if (visibility == VISIBLE) {
            animating = true;
            invalidate();
            startAnimator.start();
        } else {
            animating = false;
        }
    }
}
