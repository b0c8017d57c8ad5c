/*
 * Draws a centred row of dot drawables, one of them marked as selected. setCount stores the count
 * and requests a layout. onLayout then sets the drawable bounds and the left offset startX, while
 * setSelectedIndex only repaints. dispatchDraw paints count dots from startX, drawing the selected
 * index with the other drawable, and draws nothing when count is 1.
 */
package com.lorvaria.chargelock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorvaria.chargelock.R;

public class IndicatorView extends View {
    /**
     * item 点的总数
     */
    private int count;
    /**
     * 被选中的位置
     */
    private int selectedIndex;
    /**
     * 未被选中的图片drawable
     */
    private Drawable normalDrawable;
    /**
     * 选中时的图片drawable
     */
    private Drawable selectedDrawable;

    /**
     * Left edge of the first dot, recomputed in onLayout; it is negative when the dots are wider
     * than the view.
     */
    private int startX;

    /**
     * Gap in pixels between neighbouring dots, read from a dimension resource.
     */
    private int spacing;

    public IndicatorView(Context context) {
        super(context);
        init();
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化参数
     */
    private void init() {
        normalDrawable = getResources().getDrawable(R.drawable.lockersdk_indicator_normal);
        selectedDrawable = getResources().getDrawable(R.drawable.lockersdk_indicator_selected);
        requestLayout();
        spacing = getResources().getDimensionPixelSize(R.dimen.lockersdk_scroll_viewgroup_indicator_padding);
    }

    /**
     * 设置总数
     */
    public final void setCount(int count) {
        this.count = count;
        // startX depends on the count and is computed in onLayout.
        requestLayout();
        invalidate();
    }

    /**
     * 设置当前选中的item
     */
    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (count == 1) {
            return;
        }
        super.dispatchDraw(canvas);
        canvas.save();
        int startY = getPaddingTop();
        // Adding getScrollX keeps the dots fixed in the visible area when the view is scrolled.
        canvas.translate(getScrollX() + startX, startY);
        for (int i = 0; i < count; i++) {
            // An index outside 0 to count-1 leaves every dot normal.
            if (i == selectedIndex) {
                selectedDrawable.draw(canvas);
            } else {
                normalDrawable.draw(canvas);
            }
            // Both drawables start at the same origin, and every step uses the normal dot's width
            // plus the spacing.
            canvas.translate(normalDrawable.getIntrinsicWidth() + spacing, 0f);
        }
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        normalDrawable.setBounds(0, 0, normalDrawable.getIntrinsicWidth(), normalDrawable.getIntrinsicHeight());
        selectedDrawable.setBounds(0, 0, selectedDrawable.getIntrinsicWidth(), selectedDrawable.getIntrinsicHeight());

        // Example: width 300, 3 dots of 20 px, spacing 10 gives (300 - 60 - 20) / 2 = 110. setCount
        // requests a layout, so a new count is centred too.
        startX = (getWidth() - count * normalDrawable.getIntrinsicWidth() - (count - 1) * spacing) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only an unspecified height is computed here: top padding plus one dot height plus bottom
        // padding, e.g. 4 + 20 + 4 = 28 px. Exact and at-most heights use the default measuring.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            int desiredHeight = getPaddingTop()
                    + normalDrawable.getIntrinsicHeight() + getPaddingBottom();
            setMeasuredDimension(widthMeasureSpec, resolveSizeAndState(desiredHeight, heightMeasureSpec, 0));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
