/*
 * Draws a TextView's text by hand, justified. Each line of the TextView's layout is stretched to
 * the measured width by adding space between characters, except the last line and lines ending in
 * a newline, which are drawn as they are. onDraw never calls the superclass, so this drawing
 * replaces the default text rendering.
 */
package com.lorvaria.chargelock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 代码实现文本两端对齐
 */

public class JustifyTextView extends TextView {
    private int viewWidth;
    private int textY;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = this.getPaint();
        paint.setColor(this.getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = this.getMeasuredWidth();
        String text = this.getText().toString();
        textY = 0;
        // The first baseline sits one text size below the top, and each later line moves down by
        // the line height computed below.
        textY += this.getTextSize();


        Layout layout = this.getLayout();
        if (layout == null)
            return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // Line height is the font's ascent-to-descent span, scaled by the layout's spacing
        // multiplier plus its extra spacing.
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout
                .getSpacingAdd());


        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, this.getPaint());
            String line = text.substring(lineStart, lineEnd);


            // Empty lines take the plain branch. Other lines are justified only if they are not
            // the last line and do not end in a newline.
            if (line == null || line.length() == 0 ? false : line.charAt(line
                    .length() - 1) != '\n'
                    && i < layout.getLineCount() - 1) {
                float x = 0f;
                if (line.length() > 3 && line.charAt(0) == ' '
                        && line.charAt(1) == ' ') {
                    String strTwoSpaces = "  ";
                    canvas.drawText(strTwoSpaces, 0, textY, getPaint());
                    line = line.substring(2);
                    x += StaticLayout.getDesiredWidth(strTwoSpaces, getPaint());
                }

                float d = (viewWidth - width) / (line.length() - 1);

                // Two leading full-width spaces are drawn together as one indent before the
                // stretched characters.
                if (line.length() > 2 && line.charAt(0) == '　'
                        && line.charAt(1) == '　') {
                    String ch = line.substring(0, 2);
                    float cw = StaticLayout.getDesiredWidth(ch, getPaint());
                    canvas.drawText(ch, x, textY, getPaint());
                    x += cw;
                    line = line.substring(2);
                }

                for (int j = 0; j < line.length(); j++) {
                    String ch = String.valueOf(line.charAt(j));
                    float cw = StaticLayout.getDesiredWidth(ch, getPaint());
                    canvas.drawText(ch, x, textY, getPaint());
                    x += cw + d;
                }
            } else {
                canvas.drawText(line, 0, textY, paint);
            }
            textY += textHeight;
        }

    }
}
