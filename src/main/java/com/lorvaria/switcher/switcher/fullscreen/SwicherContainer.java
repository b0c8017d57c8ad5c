package com.lorvaria.switcher.switcher.fullscreen;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorvaria.switcher.switcher.SwitcherItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A container for switcher
 */

public class SwicherContainer extends ViewGroup {

    private ArrayList<SwitcherItem> items;
    private Handler handler;
    boolean released;
    private int rows;
    private int columns;

    public SwicherContainer(Context context) {
        super(context);
        rows = 4;
        columns = 3;
        init();
    }

    public SwicherContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = 4;
        columns = 3;
        init();

    }

    public SwicherContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rows = 4;
        columns = 3;
        init();

    }

    /**
     * Registers with FullScreenDispatcher under key 1, then builds twelve items with ids 1-12,
     * which fill the 4 by 3 grid exactly.
     */
    private void init() {
        handler = new ContainerHandler(this);
        FullScreenDispatcher.getInstance().addListener(1, handler);
        ArrayList<SwitcherItem> list = new ArrayList<SwitcherItem>();
        list.add(new SwitcherItem(1));
        list.add(new SwitcherItem(2));
        list.add(new SwitcherItem(3));
        list.add(new SwitcherItem(4));
        list.add(new SwitcherItem(5));
        list.add(new SwitcherItem(6));
        list.add(new SwitcherItem(7));
        list.add(new SwitcherItem(8));
        list.add(new SwitcherItem(9));
        list.add(new SwitcherItem(10));
        list.add(new SwitcherItem(11));
        list.add(new SwitcherItem(12));
        items = list;
        populateItems();
    }

    /**
     * Children are added in list order, so a child's index equals its grid slot. Each map must
     * cover every state its toggle can take. Some toggles also use -1 or 2, and ids 10-12 show one
     * icon for both states.
     */
    private void populateItems() {
        for (SwitcherItem item : items) {
            Context context = getContext();
            // maps a switcher state to its icon resource
            HashMap<Integer,Integer> map = new HashMap<Integer,Integer>();
            // An id outside 1-12 would get an empty map and no name.
            switch (item.getId()) {
                case 1:
                    map.put(1, 2130837818);
                    map.put(0, 2130837819);
                    item.setName(context.getString(2131230839));
                    break;
                case 2:
                    map.put(1, 2130837824);
                    map.put(0, 2130837825);
                    item.setName(context.getString(2131230845));
                    break;
                case 3:
                    map.put(1, 2130837855);
                    map.put(-1, 2130837856);
                    map.put(0, 2130837856);
                    item.setName(context.getString(2131230812));
                    break;
                case 4:
                    map.put(0, 2130837838);
                    map.put(1, 2130837839);
                    map.put(-1, 2130837839);
                    map.put(2, 2130837840);
                    item.setName(context.getString(2131230811));
                    break;
                case 5:
                    map.put(1, 2130837834);
                    map.put(0, 2130837835);
                    map.put(-1, 2130837835);
                    map.put(2, 2130837835);
                    item.setName(context.getString(2131230855));
                    break;
                case 6:
                    map.put(1, 2130837841);
                    map.put(0, 2130837842);
                    item.setName(context.getString(2131230781));
                    break;
                case 7:
                    map.put(1, 2130837820);
                    map.put(0, 2130837821);
                    map.put(2, 2130837821);
                    item.setName(context.getString(2131230783));
                    break;
                case 8:
                    map.put(1, 2130837832);
                    map.put(0, 2130837833);
                    item.setName(context.getString(2131230854));
                    break;
                case 9:
                    map.put(1, 2130837852);
                    map.put(0, 2130837853);
                    item.setName(context.getString(2131230848));
                    break;
                case 10:
                    map.put(1, 2130837826);
                    map.put(0, 2130837826);
                    item.setName(context.getString(2131230847));
                    break;
                case 11:
                    map.put(1, 2130837854);
                    map.put(0, 2130837854);
                    item.setName(context.getString(2131230893));
                    break;
                case 12:
                    map.put(1, 2130837831);
                    map.put(0, 2130837831);
                    item.setName(context.getString(2131230871));
                    break;
            }
            item.setIconMap(map);
            ToggleItemView view = new ToggleItemView(getContext());
            view.bindToggle(item);
            addView(view);
        }
    }

    /**
     * Cells measure (width / columns) by (height / rows) in this view's own coordinates. Child i *
     * columns + j goes to row i, column j. At 300 by 400, child 7 lands at x 100, y 200, sized 100
     * by 100. Children past rows * columns are never laid out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = b - t;
        int w = r - l;
        w /= columns;
        h /= rows;
        int x = 0;
        int y = 0;
        for (int i = 0; i < rows; i++) {
            x = 0;
            for(int j = 0;j< columns;j++){
                View v = getChildAt( i * columns + j);
                if (v != null) {
                    v.layout(x, y, x + w, y + h);
                    x += w;
                }
            }
            y += h;
        }
    }

    /**
     * Children are measured with the container's own specs, not the cell size. onLayout then
     * forces each child into its cell.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * After this, ContainerHandler ignores incoming messages and this view holds no handler.
     */
    final public void release() {
        released = true;
        handler = null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i);
        }
    }
}
