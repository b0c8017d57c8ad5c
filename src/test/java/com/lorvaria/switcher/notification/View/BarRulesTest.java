/*
 * Tests NotificationBarView's ordering, trimming and removal rules on a bar inflated from the
 * activity layout. Each test hands NotificationItem rows to setItems and reads the bar's items
 * list back as "type@index" strings. Only selected items with an index below the number of kept
 * items stay in the bar. A settings slot of type 13 is appended with its position as index. Items
 * from index five on are trimmed, and a click on a slot sets that item aside with index
 * Integer.MAX_VALUE while later items close the gap.
 */
package com.lorvaria.switcher.notification.View;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.SwitcherTestSupport;
import com.lorvaria.switcher.notification.bean.NotificationItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Ordering and trimming of bar items, and re-indexing when a slot is removed. */
@RunWith(RobolectricTestRunner.class)
public class BarRulesTest {

    private NotificationBarView bar;

    @Before
    public void setUp() {
        // Inflated with no parent. Only the bar view's logic and its child views are used.
        bar = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_notification_bar, null)
                .findViewById(R.id.notification_bar_view);
    }

    @After
    public void tearDown() {
        SwitcherTestSupport.reset();
    }

    static NotificationItem item(int type, int index, int select) {
        NotificationItem item = new NotificationItem();
        item.setType(type);
        item.setIndex(index);
        item.setSelectState(select);
        return item;
    }

    private List<String> shown() {
        List<String> out = new ArrayList<>();
        for (NotificationItem item : bar.items) {
            out.add(item.getType() + "@" + item.getIndex());
        }
        return out;
    }

    @Test
    public void itemsAreOrderedByIndexWithSettingsLast() {
        ArrayList<NotificationItem> items = new ArrayList<>();
        items.add(item(3, 2, 1));
        items.add(item(7, 0, 1));
        // Unselected with index MAX_VALUE, so it is dropped.
        items.add(item(1, Integer.MAX_VALUE, 0));
        items.add(item(9, 1, 1));
        // Selected but still at MAX_VALUE, so it is also dropped: selection alone does not place
        // an item.
        items.add(item(6, Integer.MAX_VALUE, 1));
        bar.setItems(items);
        // Kept indexes 0, 1 and 2 are sorted, and the settings slot takes index 3.
        assertEquals(List.of("7@0", "9@1", "3@2", "13@3"), shown());

        // only indexes below the count of kept items survive: {0, 2} keeps index 0
        ArrayList<NotificationItem> gap = new ArrayList<>();
        gap.add(item(3, 2, 1));
        gap.add(item(7, 0, 1));
        bar.setItems(gap);
        assertEquals(List.of("7@0", "13@1"), shown());
    }

    @Test
    public void itemsFromIndexFiveAreTrimmedAndMarkedRemoved() {
        ArrayList<NotificationItem> items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Types 1 to 6 at indexes 0 to 5, all selected.
            items.add(item(i + 1, i, 1));
        }
        bar.setItems(items);
        assertEquals(List.of("1@0", "2@1", "3@2", "4@3", "5@4", "13@5"), shown());
        // The caller's own sixth item has been rewritten to MAX_VALUE, so the trim shows through
        // to the shared list.
        assertEquals(Integer.MAX_VALUE, items.get(5).getIndex());
    }

    @Test
    public void removingASlotClosesTheGap() {
        ArrayList<NotificationItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            items.add(item(i + 1, i, 1));
        }
        bar.setItems(items);
        bar.refresh();
        bar.findViewById(R.id.item_memu_2).performClick();
        // Item 2 goes to MAX_VALUE and items 3 and 4 move from 2 and 3 to 1 and 2. The removed row
        // stays in the list and the settings slot keeps position 4.
        assertEquals(List.of("1@0", "2@" + Integer.MAX_VALUE, "3@1", "4@2", "13@4"), shown());
        assertEquals(0, items.get(1).getSelectState());

        // the settings slot and disabled clicks remove nothing
        bar.findViewById(R.id.item_memu_5).performClick();
        bar.setClickEnabled(false);
        bar.findViewById(R.id.item_memu_1).performClick();
        // Neither the settings-slot click nor the click made after setClickEnabled(false) moved
        // item 1 from index 0.
        assertEquals(0, items.get(0).getIndex());
    }
}
