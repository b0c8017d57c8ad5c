/*
 * Builds and lays out the full-screen grid of twelve quick-settings toggles. init registers a
 * ContainerHandler for message type 1 with FullScreenDispatcher, creates SwitcherItems with ids 1
 * to 12, and populateItems gives each a name and a state-to-icon map before binding it to a new
 * ToggleItemView child. Children are added in id order, so child index equals id minus one, and
 * onLayout places them row-major in a 4-row by 3-column grid. release marks the container so the
 * handler ignores any later message.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorvaria.switcher.R;

import com.lorvaria.switcher.switcher.SwitcherItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A container for switcher
 */

public class SwicherContainer extends ViewGroup {

    private ArrayList<SwitcherItem> items;
    private Handler handler;
    /**
     * Package-private so ContainerHandler can check it before each update; only release sets it.
     */
    boolean released;
    /**
     * Every constructor fixes the grid at 4 by 3, matching the twelve items; onLayout never
     * positions a thirteenth child.
     */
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

    private void init() {
        // ContainerHandler calls the no-argument Handler constructor, so it binds to the Looper of
        // the thread constructing this view, normally the UI thread, and its updates touch the
        // views there.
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

    private void populateItems() {
        for (SwitcherItem item : items) {
            Context context = getContext();
            // maps a switcher state to its icon resource
            HashMap<Integer,Integer> map = new HashMap<Integer,Integer>();
            // Each case maps the state values that toggle may take to a drawable, since getIconRes
            // needs an entry for the current state. Several toggles map extra values such as -1 or
            // 2 onto an off or silent icon, and brightness, volume and lock screen use one icon
            // for both 0 and 1.
            switch (item.getId()) {
                case 1:
                    map.put(1, R.drawable.full_airplane_on);
                    map.put(0, R.drawable.full_airplane_off);
                    item.setName(context.getString(R.string.switch_airplane));
                    break;
                case 2:
                    map.put(1, R.drawable.full_mobile_data_on);
                    map.put(0, R.drawable.full_mobile_data_off);
                    item.setName(context.getString(R.string.switch_mobile_data));
                    break;
                case 3:
                    map.put(1, R.drawable.full_wifi_on);
                    map.put(-1, R.drawable.full_wifi_off);
                    map.put(0, R.drawable.full_wifi_off);
                    item.setName(context.getString(R.string.switch_wifi));
                    break;
                case 4:
                    // Ringer uses 0 for the normal icon, 1 and -1 for the silent icon, and 2 for
                    // the vibrate icon.
                    map.put(0, R.drawable.full_ringer_normal);
                    map.put(1, R.drawable.full_ringer_silent);
                    map.put(-1, R.drawable.full_ringer_silent);
                    map.put(2, R.drawable.full_ringer_vibrate);
                    item.setName(context.getString(R.string.switch_ringer));
                    break;
                case 5:
                    map.put(1, R.drawable.full_hotspot_on);
                    map.put(0, R.drawable.full_hotspot_off);
                    map.put(-1, R.drawable.full_hotspot_off);
                    map.put(2, R.drawable.full_hotspot_off);
                    item.setName(context.getString(R.string.switch_hotspot));
                    break;
                case 6:
                    map.put(1, R.drawable.full_rotate_on);
                    map.put(0, R.drawable.full_rotate_off);
                    item.setName(context.getString(R.string.switch_auto_rotate));
                    break;
                case 7:
                    map.put(1, R.drawable.full_bluetooth_on);
                    map.put(0, R.drawable.full_bluetooth_off);
                    map.put(2, R.drawable.full_bluetooth_off);
                    item.setName(context.getString(R.string.switch_bluetooth));
                    break;
                case 8:
                    map.put(1, R.drawable.full_gps_on);
                    map.put(0, R.drawable.full_gps_off);
                    item.setName(context.getString(R.string.switch_gps));
                    break;
                case 9:
                    map.put(1, R.drawable.full_torch_on);
                    map.put(0, R.drawable.full_torch_off);
                    item.setName(context.getString(R.string.switch_flashlight));
                    break;
                case 10:
                    map.put(1, R.drawable.full_brightness);
                    map.put(0, R.drawable.full_brightness);
                    item.setName(context.getString(R.string.switch_brightness));
                    break;
                case 11:
                    map.put(1, R.drawable.full_volume);
                    map.put(0, R.drawable.full_volume);
                    item.setName(context.getString(R.string.switch_volume));
                    break;
                case 12:
                    map.put(1, R.drawable.full_lock_screen);
                    map.put(0, R.drawable.full_lock_screen);
                    item.setName(context.getString(R.string.switch_lock_screen));
                    break;
            }
            // An id outside 1 to 12 would get an empty map and a null name, since no case matches.
            item.setIconMap(map);
            ToggleItemView view = new ToggleItemView(getContext());
            view.bindToggle(item);
            addView(view);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells are the container size divided evenly with integer division, so any remainder is
        // left empty at the right and bottom; a 1080 by 1000 container gives 360 by 250 cells.
        int h = b - t;
        int w = r - l;
        w /= columns;
        h /= rows;
        int x = 0;
        int y = 0;
        for (int i = 0; i < rows; i++) {
            x = 0;
            for(int j = 0;j< columns;j++){
                // Row-major index: row 1, column 1 gives child 4, the item with id 5.
                View v = getChildAt( i * columns + j);
                if (v != null) {
                    v.layout(x, y, x + w, y + h);
                    x += w;
                }
            }
            y += h;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured with the container's own specs; the cell bounds given in
        // onLayout, not these measurements, set each child's final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Sets released so ContainerHandler drops later messages, and clears this view's handler
     * reference; the child views stay attached.
     */
    final public void release() {
        released = true;
        handler = null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i);
        }
    }
}
