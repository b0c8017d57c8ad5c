/*
 * Runs NotificationBarActivity with MainService created so the notification is posted. It then
 * drives the 12-cell grid, the preview bar, the action-bar on/off icon and the first-launch
 * shortcut. The bar's contents are read by reflection from NotificationBarView's items field as a
 * list of switch types, with the settings slot 13 always last. Every click is followed by
 * SwitcherTestSupport.idle so queued work runs before the checks. The last step destroys the
 * activity and dispatches a switch change through FullScreenDispatcher. It passes only if nothing
 * throws.
 */
package com.lorvaria.switcher.notification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.SwitcherTestSupport;
import com.lorvaria.switcher.main.MainService;
import com.lorvaria.switcher.notification.View.NotificationBarView;
import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.switcher.fullscreen.FullScreenDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Main screen: grid selection, preview bar, on/off icon, first-launch shortcut. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void tearDown() {
        SwitcherTestSupport.reset();
    }

    /**
     * Scans only the RecyclerView's attached children and compares labels exactly, line breaks
     * included. A cell that is not laid out is reported as missing.
     */
    private static View cellOf(NotificationBarActivity activity, String name) {
        RecyclerView grid = activity.findViewById(R.id.setting_rv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((android.widget.TextView) cell.findViewById(R.id.label)).getText().toString())) {
                return cell;
            }
        }
        throw new AssertionError("no cell " + name);
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> barTypes(NotificationBarActivity activity) throws Exception {
        // Reflection reaches the bar's items field from this package.
        Field field = NotificationBarView.class.getDeclaredField("items");
        field.setAccessible(true);
        List<Integer> types = new ArrayList<>();
        for (NotificationItem item : (List<NotificationItem>) field.get(activity.barView)) {
            types.add(item.getType());
        }
        return types;
    }

    @Test
    public void gridSelectsAndBarFollowsAndIconTurnsFeatureOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // kept: the notification is posted only while the service object is reachable
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create();
        ActivityController<NotificationBarActivity> controller =
                Robolectric.buildActivity(NotificationBarActivity.class).setup();
        SwitcherTestSupport.idle();
        NotificationBarActivity activity = controller.get();

        assertEquals(12, activity.adapter.getItemCount());
        // The default bar: five switches, then the settings slot.
        assertEquals(List.of(14, 7, 10, 9, 3, 13), barTypes(activity));

        // five are selected: a sixth is refused with the toast
        cellOf(activity, "GPS").performClick();
        SwitcherTestSupport.idle();
        // The toast text must equal the string resource, not just any toast.
        assertEquals(app.getString(R.string.notification_max_count_five_tips), ShadowToast.getTextOfLatestToast());

        // deselect Bluetooth, then GPS goes to the end of the bar
        cellOf(activity, "Bluetooth").performClick();
        SwitcherTestSupport.idle();
        // Removing Bluetooth (7) leaves four switches, so a new selection fits again.
        assertEquals(List.of(14, 10, 9, 3, 13), barTypes(activity));
        cellOf(activity, "GPS").performClick();
        SwitcherTestSupport.idle();
        // GPS enters as type 8 after the last selected switch and before the settings slot.
        assertEquals(List.of(14, 10, 9, 3, 8, 13), barTypes(activity));

        // a tap on a bar slot takes it out
        activity.findViewById(R.id.item_memu_1).performClick();
        SwitcherTestSupport.idle();
        assertEquals(List.of(10, 9, 3, 8, 13), barTypes(activity));

        // the action-bar icon turns the feature off and on
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(nm).getNotification(20002));
        View onOff = activity.findViewById(R.id.action_icon);
        onOff.performClick();
        SwitcherTestSupport.idle();
        assertFalse(activity.isSwitchOn());
        // Turning the feature off dims the configuration area to half opacity.
        assertEquals(0.5f, activity.findViewById(R.id.config_layout).getAlpha(), 0f);
        // The notification under id 20002 is cancelled when the feature is off.
        assertNull(shadowOf(nm).getNotification(20002));
        cellOf(activity, "Airplane\nMode").performClick();
        SwitcherTestSupport.idle();
        // A grid click while the feature is off leaves the bar unchanged.
        assertEquals(List.of(10, 9, 3, 8, 13), barTypes(activity));
        onOff.performClick();
        SwitcherTestSupport.idle();
        assertTrue(activity.isSwitchOn());
        assertNotNull(shadowOf(nm).getNotification(20002));

        // the install-shortcut broadcast goes out on the first launch only
        Robolectric.buildActivity(NotificationBarActivity.class).setup();
        int shortcuts = 0;
        // getBroadcastIntents holds broadcasts from both launches, so a count of 1 means the
        // second launch sent none.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                shortcuts++;
            }
        }
        assertEquals(1, shortcuts);

        // closed, the screen takes no more switch changes into its released bar
        controller.pause().stop().destroy();
        // Key 1 with what 1, type 3 and state 0 is the shape of a switch-state message, as
        // recorded in SwitchesTest.
        FullScreenDispatcher.getInstance().dispatch(1, Message.obtain(null, 1, 3, 0));
        SwitcherTestSupport.idle();
        service.destroy();
    }
}
