/*
 * Draws an icon with a caption centred below it, the two laid out as one block in the middle of
 * the view, and paints a foreground drawable over the view while a finger is down. The icon is
 * kept in its own field rather than handed to ImageView, so the drawable-state, verify and
 * invalidate overrides route drawable callbacks to it by hand. The caption's line height is
 * recomputed whenever the text size changes, and onDraw reads it both to centre the block and to
 * place the baseline.
 */
package com.lorvaria.chargelock.switcher.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.lorvaria.chargelock.R;

public class BadgeIconView extends BaseIconView {

    /**
     * Kept apart from ImageView's own drawable; while it is null onDraw draws nothing, not even
     * the superclass output.
     */
    private Drawable icon;
    private Drawable foreground;
    /**
     * Set on touch down and cleared on up or cancel; while true, onDraw paints the foreground over
     * the icon.
     */
    private boolean pressed;
    private String text;
    private Paint textPaint = new Paint();
    private boolean textVisible = true;
    /**
     * These initializers run after the superclass constructor, so getResources works here, and
     * before the constructor body reads textSize.
     */
    private int iconSize = getResources().getDimensionPixelSize(R.dimen.switcher_icon_size);
    private int textColor = getResources().getColor(R.color.font_black_4c4c4c);
    private int textSize = getResources().getDimensionPixelSize(R.dimen.charge_font_size3);
    private int textPadding = getResources().getDimensionPixelSize(R.dimen.switcher_icon_dsc_padding);
    private int textHeight;

    public BadgeIconView(Context context) {
        super(context);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The ascent is negative, so descent minus ascent is the line height; an ascent of -22.3
        // and a descent of 5.9 give 28.2, rounded up to 29, plus one is 30.
        textHeight = (int) Math.ceil(fm.descent - fm.ascent) + 1;
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        if (icon != null)
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
    }

    /**
     * Sets up the caption paint: colour, centred alignment and anti-aliasing.
     */
    protected final void init() {
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    /**
     * Applies the current text size to the paint and recomputes the caption line height from it.
     */
    protected final void initMetrics() {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fm.descent - fm.ascent) + 1;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        icon = drawable;
        if (icon != null) {
            // Bounds become an iconSize square whatever the drawable's own shape; a null drawable
            // is stored but no redraw is requested.
            icon.setBounds(0, 0, iconSize, iconSize);
            invalidate();
        }
    }

    @Override
    public void setImageResource(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // iconSize follows the resource's intrinsic height, so a 48x64 image is drawn in a 64x64
        // square.
        iconSize = drawable.getIntrinsicHeight();
        setImageDrawable(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        icon = new BitmapDrawable(getContext().getResources(), bitmap);
        setImageDrawable(icon);
    }

    @Override
    public void setForeground(Drawable foreground) {
        this.foreground = foreground;
        if (this.foreground != null)
            this.foreground.setBounds(0, 0, this.foreground.getIntrinsicWidth(), this.foreground.getIntrinsicHeight());
    }

    public final void setIconSize(int size) {
        this.iconSize = size;
        if (icon != null)
            icon.setBounds(0, 0, size, size);
    }

    public final void setText(String text) {
        this.text = text;
        invalidate();
    }

    public final void setTextSize(int size) {
        textSize = size;
        textPaint.setTextSize(size);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fm.descent - fm.ascent) + 1;
    }

    public final void useWhiteText() {
        textColor = Color.WHITE;
        textPaint.setColor(Color.WHITE);
    }

    public final void setTextPadding(int padding) {
        this.textPadding = padding;
    }

    public final void hideText() {
        textVisible = false;
    }

    @Override protected void onDraw(Canvas canvas) {
        if (icon != null) {
            // Icon and caption are centred together as one block
            int top = (int) ((getHeight() - icon.getBounds().height() - textPadding - textHeight) / 2f);
            int left = (int) ((getWidth() - icon.getBounds().width()) / 2f);
            // drawText takes a baseline, so with those numbers it sits at 33+96+8+30 = 167, the
            // bottom of the block.
            int textY = top + icon.getBounds().height() + textPadding + textHeight;
            canvas.save();
            canvas.translate(left, top);
            icon.draw(canvas);
            canvas.restore();
            if (pressed && foreground != null) {
                // A foreground with no intrinsic width, such as a colour drawable, gets
                // non-positive bounds from setForeground and is stretched over the whole view
                // here.
                if (foreground.getBounds().width() <= 0) {
                    foreground.setBounds(0, 0, getWidth(), getHeight());
                }
                foreground.draw(canvas);
            }
            if (text != null && textVisible) {
                canvas.drawText(text, getWidth() / 2, textY, textPaint);
            }
            super.onDraw(canvas);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable drawable = icon;
        if (drawable != null && drawable.isStateful()) {
            // The icon is not ImageView's drawable, so without this it would never see pressed or
            // selected states.
            drawable.setState(getDrawableState());
        }
    }

    @Override protected boolean verifyDrawable(Drawable who) {
        return icon == who || super.verifyDrawable(who);
    }

    @Override public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (icon != null) icon.jumpToCurrentState();
    }

    @Override public void invalidateDrawable(Drawable drawable) {
        if (drawable == icon) {
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }
}
