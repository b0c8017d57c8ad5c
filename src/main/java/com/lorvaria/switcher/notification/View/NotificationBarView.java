/*
 * Shows the selected switches as up to six tiles, each with an on-state icon and an off overlay.
 * setItems builds the ordered list the way NotificationHandler does, refresh draws it and attaches
 * an ItemClickListener per tile, updateState changes one type's state and redraws, and release
 * drops listeners and view references. Views are looked up in onFinishInflate, so refresh draws
 * nothing before inflation.
 */
package com.lorvaria.switcher.notification.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.notification.data.NotificationItemManager;

import java.util.ArrayList;

public class NotificationBarView extends LinearLayout {
    /**
     * Package-private so ItemClickListener can read the items; replaced wholesale by setItems.
     */
    ArrayList<NotificationItem> items = new ArrayList<>();
    Context appContext;

    /**
     * Index i of each array belongs to tile i; six tiles match the notification's six slots.
     */
    private ImageView[] onIconViews = new ImageView[6];
    private ImageView[] offIconViews = new ImageView[6];
    private RelativeLayout[] itemLayouts = new RelativeLayout[6];
    /**
     * Checked by ItemClickListener before it changes anything; set through setClickEnabled.
     */
    boolean clickEnabled = true;

    public NotificationBarView(Context context) {
        super(context);
    }

    public NotificationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        appContext = getContext().getApplicationContext();

        itemLayouts[0] = (RelativeLayout) findViewById(R.id.item_memu_1);
        itemLayouts[1] = (RelativeLayout) findViewById(R.id.item_memu_2);
        itemLayouts[2] = (RelativeLayout) findViewById(R.id.item_memu_3);
        itemLayouts[3] = (RelativeLayout) findViewById(R.id.item_memu_4);
        itemLayouts[4] = (RelativeLayout) findViewById(R.id.item_memu_5);
        itemLayouts[5] = (RelativeLayout) findViewById(R.id.item_memu_6);

        onIconViews[0] = (ImageView) findViewById(R.id.img_on_memu_1);
        onIconViews[1] = (ImageView) findViewById(R.id.img_on_memu_2);
        onIconViews[2] = (ImageView) findViewById(R.id.img_on_memu_3);
        onIconViews[3] = (ImageView) findViewById(R.id.img_on_memu_4);
        onIconViews[4] = (ImageView) findViewById(R.id.img_on_memu_5);
        onIconViews[5] = (ImageView) findViewById(R.id.img_on_memu_6);

        offIconViews[0] = (ImageView) findViewById(R.id.img_off_memu_1);
        offIconViews[1] = (ImageView) findViewById(R.id.img_off_memu_2);
        offIconViews[2] = (ImageView) findViewById(R.id.img_off_memu_3);
        offIconViews[3] = (ImageView) findViewById(R.id.img_off_memu_4);
        offIconViews[4] = (ImageView) findViewById(R.id.img_off_memu_5);
        offIconViews[5] = (ImageView) findViewById(R.id.img_off_memu_6);
    }

    /**
     * Null leaves the current list untouched. Otherwise, like the handler's rebuild, it keeps
     * selected items with a real index, orders them by index from 0 up to the count minus one,
     * trims, and appends the settings item with index equal to the trimmed count.
     */
    public final void setItems(ArrayList<NotificationItem> array) {
        if (array != null) {
            items.clear();
            ArrayList<NotificationItem> temp = new ArrayList<>();
            ArrayList<NotificationItem> copy = new ArrayList<>();
            copy.addAll(array);
            for (NotificationItem item : copy) {
                if (item.getSelectState() == 1 &&
                        item.getIndex() != Integer.MAX_VALUE) {
                    temp.add(item);
                }
            }

			/**
			 * Sort
			 */
            ArrayList<NotificationItem> results = new ArrayList<>();
            // Each pass i collects every item whose index equals i; indices at or above the
            // candidate count are never matched, so with four candidates an item at index 7 is
            // dropped.
            for (int i = 0; i < temp.size(); i++) {
                for (int j = 0; j < temp.size(); j++) {
                    if (temp.get(j).getIndex() == i) {
                        results.add(temp.get(j));
                    }
                }
            }

            // Trimming writes index changes back through NotificationItemManager, so setItems has
            // stored side effects.
            trimItems(results);
            NotificationItem item = new NotificationItem();
            item.setType(13);
            item.setIconDrawableOn(R.drawable.notify_settings);
            item.setIconDrawableOff(R.drawable.notify_settings);
            item.setIconDrawableOthers(R.drawable.notify_settings);
            item.setSelectState(1);
            item.setName("Setting");
            item.setIndex(results.size());
            results.add(item);
            items = results;
        }
    }

    /**
     * Same trim as NotificationController.trimItems: items at index 5 or more leave the list and
     * are stored with Integer.MAX_VALUE as their index, walking backwards so removals do not shift
     * unvisited entries.
     */
    private void trimItems(ArrayList<NotificationItem> array) {
        if (!array.isEmpty()) {
            for (int i = array.size() - 1; i >= 0; i--) {
                NotificationItem item = array.get(i);
                if (item.getIndex() >= 5) {
                    array.remove(item);
                    item.setIndex(Integer.MAX_VALUE);
                    NotificationItemManager.getInstance(appContext).updateIndex(item);
                }
            }
        }
    }


    public final void refresh() {
        // An empty or null list leaves the tiles as they are.
        if (items != null && !items.isEmpty()) {

            for (int i = 0; i < itemLayouts.length; i++) {
                // A missing tile view ends the refresh at that point.
                if (itemLayouts[i] == null) {
                    return;
                }
                itemLayouts[i].setVisibility(View.GONE);
            }
            for (NotificationItem item : items) {
                // The tile is the item's list position; items past the sixth are skipped.
                int i = items.indexOf(item);
                if (i >= itemLayouts.length || i >= offIconViews.length || i >= onIconViews.length) {
                    continue;
                }
                if (item == null || itemLayouts[i] == null || offIconViews[i] == null || onIconViews[i] == null) {
                    return;
                }
                itemLayouts[i].setVisibility(VISIBLE);
                // The settings tile has no off overlay; every other tile shows it.
                if (item.getType() == 13) {
                    offIconViews[i].setVisibility(View.GONE);
                } else {
                    offIconViews[i].setVisibility(View.VISIBLE);
                    offIconViews[i].setImageResource(R.drawable.notify_item_off_overlay);
                }
                ImageView iconView = onIconViews[i];
                // State 1 shows the on icon, 0 the off icon, 2 the alternate icon for types 4 and
                // 5 only; other cases keep the tile's previous image.
                if (item.getState() == 1) {
                    iconView.setImageResource(item.getIconDrawableOn());
                } else if (item.getState() == 0) {
                    iconView.setImageResource(item.getIconDrawableOff());
                } else if (item.getState() == 2 && item.getType() == 4) {
                    iconView.setImageResource(item.getIconDrawableOthers());
                } else if (item.getState() == 2 && item.getType() == 5) {
                    iconView.setImageResource(item.getIconDrawableOthers());
                }
            }
            // A new listener is attached per tile on each refresh, replacing the previous one and
            // bound to the item now in that tile.
            for (int n = 0; n < items.size(); n++) {
                if (n >= itemLayouts.length) {
                    break;
                }
                RelativeLayout layout = itemLayouts[n];
                NotificationItem item = items.get(n);
                if (item == null || layout == null) {
                    return;
                }
                layout.setOnClickListener(new ItemClickListener(NotificationBarView.this, item));
            }
        }
    }

    public final void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    /**
     * Items are changed in place, so the list passed to setItems holds the same objects and sees
     * the new state too.
     */
    public final void updateState(int type, int state) {
        for (int i = 0; i < items.size(); i++) {
            NotificationItem item = items.get(i);
            if (item.getType() == type) {
                item.setState(state);
                items.set(i, item);
            }
        }
        refresh();
    }

    /**
     * Clears the listeners so tiles no longer hold ItemClickListener instances and, through them,
     * this view, then drops the view arrays.
     */
    public final void release() {
        if (itemLayouts != null && itemLayouts.length > 0) {
            for (RelativeLayout layout : itemLayouts) {
                layout.setOnClickListener(null);
            }
            itemLayouts = null;
        }
        if (onIconViews != null && onIconViews.length > 0) {
            onIconViews = null;
        }
        if (offIconViews != null && offIconViews.length > 0) {
            offIconViews = null;
        }
    }
}
