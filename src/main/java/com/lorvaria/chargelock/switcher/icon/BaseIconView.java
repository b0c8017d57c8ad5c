/*
 * An ImageView that switches on anti-aliasing for a private paint in its constructor and otherwise
 * leaves drawing to ImageView.
 */
package com.lorvaria.chargelock.switcher.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

public class BaseIconView extends ImageView {

  private Paint paint = new Paint();

  public BaseIconView(Context context) {
    super(context);
    new Rect();
    paint.setAntiAlias(true);
  }

  @Override protected void onDraw(Canvas canvas) { super.onDraw(canvas); }
}
