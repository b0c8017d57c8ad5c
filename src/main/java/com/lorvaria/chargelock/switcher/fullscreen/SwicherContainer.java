/*
 * Lays out a fixed grid of toggle views, one SwitcherItemView for each of four SwitchStates (modes
 * 1 to 4) built at construction. Every constructor runs init. init creates a ContainerHandler and
 * registers it with FullScreenHelper under key 1, then gives each state a key-to-drawable map and
 * a label before binding it to a new view. Updates reach the views through that handler. destroy
 * marks the container so the handler stops, and releases every item view.
 */
package com.lorvaria.chargelock.switcher.fullscreen;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.switcher.SwitchState;

import java.util.ArrayList;
import java.util.HashMap;

public class SwicherContainer extends ViewGroup {
    /**
     * 行数
     */
    private int rows = 1;
    /**
     * 列数
     */
    private int columns = 4;

    /**
     * This is the same ContainerHandler object passed to FullScreenHelper in init, kept here until
     * destroy clears the field.
     */
    private Handler handler;
    private ArrayList<SwitchState> items;

    /**
     * Package-visible so ContainerHandler can check it before touching any child.
     */
    boolean destroyed;

    public SwicherContainer(Context context) {
        super(context);
        init();
    }

    public SwicherContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwicherContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        handler = new ContainerHandler(this);
        FullScreenHelper.getInstance().register(1, handler);
        items = new ArrayList<>();
        items.add(new SwitchState(1));
        items.add(new SwitchState(2));
        items.add(new SwitchState(3));
        items.add(new SwitchState(4));
        addSwitcherViews();
    }

    /**
     * 添加开关按键到容器内
     */
    private void addSwitcherViews() {
        // Each state's mode picks its drawables and label; a mode outside 1 to 4 gets an empty map
        // and no label. Views are added in list order, which fixes their grid cells.
        for (SwitchState item : items) {
            Context context = getContext();
            HashMap<Integer, Integer> mValueMap = new HashMap<>();
            switch (item.getMode()) {
                case 1:
                    // Keys are the state values held by SwitchState, and several keys can share
                    // one drawable: here -1 and 0 both show the off icon.
                    mValueMap.put(1, R.drawable.lockersdk_switch_wifi_on);
                    mValueMap.put(-1, R.drawable.lockersdk_switch_wifi_off);
                    mValueMap.put(0, R.drawable.lockersdk_switch_wifi_off);
                    item.setLabel(context.getString(R.string.switch_wifi));
                    break;
                case 2:
                    mValueMap.put(1, R.drawable.lockersdk_switch_bluetooth_on);
                    mValueMap.put(0, R.drawable.lockersdk_switch_bluetooth_off);
                    mValueMap.put(2, R.drawable.lockersdk_switch_bluetooth_off);
                    item.setLabel(context.getString(R.string.switch_bluetooth));
                    break;
                case 3:
                    mValueMap.put(0, R.drawable.lockersdk_switch_ringer_normal);
                    mValueMap.put(1, R.drawable.lockersdk_switch_ringer_silent);
                    mValueMap.put(-1, R.drawable.lockersdk_switch_ringer_silent);
                    mValueMap.put(2, R.drawable.lockersdk_switch_ringer_vibrate);
                    item.setLabel(context.getString(R.string.switch_ringer));
                    break;
                case 4:
                    mValueMap.put(1, R.drawable.lockersdk_switch_rotate_on);
                    mValueMap.put(0, R.drawable.lockersdk_switch_rotate_off);
                    item.setLabel(context.getString(R.string.switch_auto_rotate));
                    break;
                default:
                    break;
            }
            item.setValueMap(mValueMap);
            SwitcherItemView itemView = new SwitcherItemView(getContext());
            itemView.bindItem(item);
            addView(itemView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells are equal shares of the container: 400 px wide with 4 columns gives 100 px cells,
        // and integer division drops any remainder. Child i*columns+j fills row i, column j, so
        // children past rows*columns are never laid out.
        int mWidth = (r - l) / columns;
        int mHeight = (b - t) / rows;
        int mTop = 0;
        for (int i = 0; i < rows; ++i) {
            int mLeft = 0;
            for (int j = 0; j < columns; ++j) {
                View child = getChildAt(i * columns + j);
                if (child != null) {
                    child.layout(mLeft, mTop, mLeft + mWidth, mTop + mHeight);
                    mLeft += mWidth;
                }
            }
            mTop += mHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get the container's own measure specs unchanged; their bounds are set later in
        // onLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.measure(widthMeasureSpec,heightMeasureSpec);
        }
    }

    public final void destroy() {
        // Setting the flag first makes any message handled after this point a no-op in
        // ContainerHandler.
        destroyed = true;
        handler = null;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child instanceof SwitcherItemView) {
                ((SwitcherItemView) child).release();
            }
        }
    }
}
