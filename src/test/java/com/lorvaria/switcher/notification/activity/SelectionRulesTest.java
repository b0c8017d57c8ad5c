/*
 * Exercises NotificationAdapter and ItemClickListener without a RecyclerView. setItems loads the
 * rows, and each listener click selects or deselects its item and renumbers the selected indexes.
 * isSelectionFull reports when five are selected. The listeners are clicked with a null view, so
 * they act only on the adapter and item they were built with.
 */
package com.lorvaria.switcher.notification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvaria.switcher.SwitcherTestSupport;
import com.lorvaria.switcher.notification.bean.NotificationItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The grid's selection limit of five and the re-indexing of selected items. */
@RunWith(RobolectricTestRunner.class)
public class SelectionRulesTest {

    @After
    public void tearDown() {
        SwitcherTestSupport.reset();
    }

    private static NotificationItem item(int type, int index, int select) {
        NotificationItem item = new NotificationItem();
        item.setType(type);
        item.setIndex(index);
        item.setSelectState(select);
        return item;
    }

    private static List<Integer> indexes(NotificationAdapter adapter) {
        List<Integer> out = new ArrayList<>();
        for (NotificationItem item : adapter.items) {
            out.add(item.getIndex());
        }
        return out;
    }

    @Test
    public void selectionStopsAtFiveAndIndexesStayContiguous() {
        NotificationAdapter adapter = new NotificationAdapter(RuntimeEnvironment.getApplication());
        ArrayList<NotificationItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            items.add(item(i + 1, i, 1));
        }
        // Two unselected rows wait outside the bar at MAX_VALUE.
        items.add(item(5, Integer.MAX_VALUE, 0));
        items.add(item(6, Integer.MAX_VALUE, 0));
        adapter.setItems(items);
        // Four of five places are taken.
        assertFalse(adapter.isSelectionFull());

        // a new selection takes the next index
        new ItemClickListener(adapter, adapter.items.get(4)).onClick(null);
        // The fifth selection takes index 4, one past the highest existing index.
        assertEquals(List.of(0, 1, 2, 3, 4, Integer.MAX_VALUE), indexes(adapter));
        assertTrue(adapter.isSelectionFull());

        // the sixth is refused
        new ItemClickListener(adapter, adapter.items.get(5)).onClick(null);
        // The refused item stays unselected, and the limit message appears as a toast.
        assertEquals(0, adapter.items.get(5).getSelectState());
        assertTrue(ShadowToast.showedToast("You can put at most five switches in the bar"));

        // deselecting index 1 moves the later ones up
        new ItemClickListener(adapter, adapter.items.get(1)).onClick(null);
        // Item 2 drops to MAX_VALUE, and indexes 2, 3 and 4 become 1, 2 and 3.
        assertEquals(List.of(0, Integer.MAX_VALUE, 1, 2, 3, Integer.MAX_VALUE), indexes(adapter));
        assertEquals(0, adapter.items.get(1).getSelectState());

        // nothing changes while the feature is off
        adapter.setEnabled(false);
        new ItemClickListener(adapter, adapter.items.get(0)).onClick(null);
        // With the adapter disabled, a click on a selected item leaves it selected.
        assertEquals(1, adapter.items.get(0).getSelectState());
    }
}
