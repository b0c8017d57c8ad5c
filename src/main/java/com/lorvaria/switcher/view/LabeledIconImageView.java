/*
 * Draws an image centered horizontally with an optional text label under it, the pair centered
 * vertically, and overlays a foreground drawable while pressed. The image setters keep the
 * drawable in this class's own field instead of passing it to ImageView, so onDraw does the
 * drawing itself. The drawable-state, verify, jump and invalidate overrides extend the view's
 * drawable bookkeeping to that field.
 */
package com.lorvaria.switcher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.lorvaria.switcher.R;

public class LabeledIconImageView extends IconImageView {
	private int drawableSize;
	private int textGap;
	private int textHeight;
	private int textColor;
	private int textSize;
	private boolean pressed;
	private Paint textPaint;
	private Drawable foregroundDrawable;
	private Drawable drawable;
	private String text;

	public LabeledIconImageView(Context context) {
		super(context);

		textPaint = new Paint();
		drawableSize = getResources().getDimensionPixelSize(R.dimen.textiamgeview_imagesize);
		textColor = getResources().getColor(R.color.labeled_icon_text);
		textSize = getResources().getDimensionPixelSize(R.dimen.textimageview_textsize);
		textGap = getResources().getDimensionPixelSize(R.dimen.textimageview_padding);

		textPaint.setTextSize(textSize);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// ascent is negative, so descent - ascent is the full line height; for example, an ascent
		// of -22.3 and a descent of 5.9 give ceil(28.2) + 1 = 30.
		textHeight = (int) Math.ceil(fm.descent - fm.ascent) + 1;

		textPaint.setColor(textColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setAntiAlias(true);
		if (drawable != null) {
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		}
	}


	@Override
	public void setImageDrawable(Drawable drawable) {
		this.drawable = drawable;
		if (this.drawable != null) {
			this.drawable.setBounds(0, 0, this.drawableSize, this.drawableSize);
			invalidate();
		}
	}


	@Override
	public void setImageResource(int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		// Uses the resource's intrinsic height as the new square side, which also applies to later
		// setImageDrawable and setImageBitmap calls; getDrawable throws
		// Resources.NotFoundException for an unknown id.
		drawableSize = drawable.getIntrinsicHeight();
		setImageDrawable(drawable);
	}


	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// setImageDrawable then scales the bitmap into the current drawableSize square.
		drawable = new BitmapDrawable(getContext().getResources(), bitmap);
		setImageDrawable(drawable);
	}


	@Override
	public void setForeground(Drawable foregroundDrawable) {
		this.foregroundDrawable = foregroundDrawable;
		if (this.foregroundDrawable != null) {
			// A drawable with no intrinsic width, such as a ColorDrawable (-1), is resized to the
			// whole view on its first pressed draw.
			this.foregroundDrawable.setBounds(0, 0, this.foregroundDrawable.getIntrinsicWidth(), this.foregroundDrawable.getIntrinsicHeight());
		}
	}


	public final void setText(String text) {
		this.text = text;
		invalidate();
	}


	/**
	 * Recomputes textHeight with the constructor's formula but does not invalidate, so the change
	 * shows on the next redraw; setTextGap behaves the same way.
	 */
	public final void setTextSize(int size) {
		textSize = size;
		textPaint.setTextSize(textSize);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		textHeight = (int) Math.ceil(fm.descent - fm.ascent) + 1;
	}


	public final void setTextColorWhite() {
		textColor = Color.WHITE;
		textPaint.setColor(Color.WHITE);
	}


	public final void setTextGap(int textGap) {
		this.textGap = textGap;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		if (drawable != null) {
			int view_height = getHeight();
			int view_width = getWidth();
			int drawableHeight = drawable.getBounds().height();
			// Example: height 200, image 96, gap 8 and text 30 give yInit = (200 - 96 - 8 - 30) /
			// 2 = 33 and textY = 33 + 96 + 8 + 30 = 167, which is the baseline passed to drawText.
			int yInit = (view_height - drawableHeight - textGap - textHeight) / 2;
			int xInit = (view_width - drawable.getBounds().width()) / 2;
			int textY = yInit + drawableHeight + textGap + textHeight;
			// Translating only inside save/restore keeps the foreground and the text in view
			// coordinates.
			canvas.save();
			canvas.translate((float) xInit, (float) yInit);
			drawable.draw(canvas);
			canvas.restore();
			if (pressed) {
				if (foregroundDrawable != null) {
					if (foregroundDrawable.getBounds().width() <= 0) {
						foregroundDrawable.setBounds(0, 0, getWidth(), getHeight());
					}

					foregroundDrawable.draw(canvas);
				}
			}

			if (text != null) {
				// With Align.CENTER, the x value is the midpoint of the label.
				canvas.drawText(text, (float) (view_width / 2), (float) textY, textPaint);
			}

			super.onDraw(canvas);
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getAction is not masked, so pointer down and up events of extra fingers fall to default;
		// every event is still passed on to ImageView for click handling.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pressed = false;
				invalidate();
				break;
			case MotionEvent.ACTION_DOWN:
				pressed = true;
				invalidate();
				break;
			default:
				break;
		}

		return super.onTouchEvent(event);
	}


	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (drawable != null && drawable.isStateful()) {
			drawable.setState(getDrawableState());
		}

	}


	@Override
	protected boolean verifyDrawable(Drawable who) {
		// Counts this class's own drawable as belonging to the view so that invalidations from it
		// are accepted.
		return this.drawable == who || super.verifyDrawable(who);
	}


	@Override
	public void jumpDrawablesToCurrentState() {
		super.jumpDrawablesToCurrentState();
		if (this.drawable != null) {
			this.drawable.jumpToCurrentState();
		}

	}


	@Override
	public void invalidateDrawable(Drawable drawable) {
		if (drawable == this.drawable) {
			invalidate();
		} else {
			super.invalidateDrawable(drawable);
		}

	}
}
