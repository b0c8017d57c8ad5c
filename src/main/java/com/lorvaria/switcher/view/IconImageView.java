/*
 * ImageView with an anti-aliased Paint set up by all three constructors, while drawing is left
 * entirely to ImageView.
 */
package com.lorvaria.switcher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IconImageView extends ImageView {
	private Paint paint;

	public IconImageView(Context context) {
		super(context);

		paint = new Paint();
		new Rect();
		initPaint();
	}

	public IconImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint();
		new Rect();
		initPaint();
	}

	public IconImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paint = new Paint();
		new Rect();
		initPaint();
	}


	/**
	 * Called from each constructor so every construction path configures the paint the same way.
	 */
	private void initPaint() {
		paint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
