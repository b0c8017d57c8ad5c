/*
 * Exercises FunctionMessageFragment, the lock screen's second page: the RAM percentage and its
 * colour zones, the Clean button with its one-time clean-done message and float view start, the
 * notification list fed by NotificationWatcherService, and the access guide shown when
 * notification access is missing. openPage builds a LockScreenActivity, moves the pager to this
 * page and idles so that the fragment's view exists before any read. Notification tests create the
 * service, add active notifications and call onListenerConnected before opening the page, so the
 * list starts filled.
 */
package com.lorvaria.chargelock.lockscreen.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaria.chargelock.ChargeLockTestSupport;
import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.lockscreen.ILockScreenConsts;
import com.lorvaria.chargelock.lockscreen.LockScreenActivity;
import com.lorvaria.chargelock.notification.NotificationWatcherService;
import com.lorvaria.chargelock.services.FloatViewService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** The function page: RAM bar and Clean, the notification list, the access guide. */
@RunWith(RobolectricTestRunner.class)
public class FunctionPageTest {
    private Application app;
    private LockScreenActivity activity;
    /**
     * Taken from the adapter's getItem; tests read its view and fields, so it must be the same
     * fragment the pager shows.
     */
    private FunctionMessageFragment page;

    @Before
    public void setUp() throws Exception {
        app = ChargeLockTestSupport.init();
    }

    private void openPage() {
        activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.lockersdk_view_pager);
        pager.setCurrentItem(ILockScreenConsts.Fragment.FUNCTION_MESSAGE_PAGE);
        // The adapter's getItem is expected to return the fragment instance the pager shows, not a
        // new one.
        page = (FunctionMessageFragment) ((com.lorvaria.chargelock.lockscreen.LockScreenAdapter) pager.getAdapter())
                .getItem(ILockScreenConsts.Fragment.FUNCTION_MESSAGE_PAGE);
        // Lets the page finish its first load of RAM figures and notifications before tests read
        // them.
        ChargeLockTestSupport.idle();
    }

    private String percentText() {
        return ((TextView) page.getView().findViewById(R.id.percent)).getText().toString();
    }

    @Test
    public void cleanLowersTheRamFigureAndStartsTheFloatView() throws Exception {
        final List<Integer> cleanDone = new ArrayList<>();
        Handler counter = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Counts only clean-done messages (what 130017) and records each one's arg1.
                if (msg.what == 130017) {
                    cleanDone.add(msg.arg1);
                }
            }
        };
        // Registered before openPage, so a message sent while the page starts up would also be
        // counted.
        LockScreenCallBackManager.getInstance().addHandler(130000, counter);
        openPage();
        // 1536 of 4096 MB free: 63 % used.
        assertEquals("63%", percentText());
        // Using the figures above, 2560 of 4096 MB used is 62.5 %, shown as 63 %, which is inside
        // the yellow zone that ramColourZones places at 51 to 74.
        assertEquals(app.getResources().getColor(R.color.ram_text_color_yellow_zone),
                ((TextView) page.getView().findViewById(R.id.percent)).getCurrentTextColor());

        page.getView().findViewById(R.id.clean_memory).performClick();
        // Either flag may be set first; idleFor(2100) then lets the remaining timed steps finish
        // before the figures are read.
        ChargeLockTestSupport.waitFor(() -> page.mIsCleanFinish || page.mHaveSendCleanDoneMessage);
        ChargeLockTestSupport.idleFor(2100);
        // Cleaning lowers the shown figure by ten points, from 63 % to 53 %.
        assertEquals("53%", percentText());
        assertEquals(1, cleanDone.size());
        // Only the extra's presence is checked here; its value is checked in
        // LockScreenActivityTest and FloatViewTest.
        assertTrue(ChargeLockTestSupport.startedService(activity, FloatViewService.class).hasExtra("intent_cleanMem"));

        // The clean-done message is sent once for the page, however often Clean is pressed.
        page.getView().findViewById(R.id.clean_memory).performClick();
        // The second press waits only for mIsCleanFinish, because the clean-done flag is already
        // set from the first press.
        ChargeLockTestSupport.waitFor(() -> page.mIsCleanFinish);
        ChargeLockTestSupport.idleFor(2100);
        assertEquals(1, cleanDone.size());
    }

    @Test
    public void ramColourZones() throws Exception {
        openPage();
        TextView percent = (TextView) page.getView().findViewById(R.id.percent);
        // Each pair is a percent and its expected colour; 50/51 and 74/75 fix both edges, so green
        // ends at 50 and red begins at 75.
        int[][] zones = {{50, R.color.ram_text_color_green_zone}, {51, R.color.ram_text_color_yellow_zone},
                {74, R.color.ram_text_color_yellow_zone}, {75, R.color.ram_text_color_red_zone}};
        for (int[] zone : zones) {
            page.switchRamProgressAndTextColorByPercent(zone[0]);
            assertEquals("at " + zone[0], app.getResources().getColor(zone[1]), percent.getCurrentTextColor());
        }
    }

    /**
     * Builds a notification on channel "test" whose content intent wraps tap, so a row click can
     * be checked by the started activity's action.
     */
    private static Notification notification(Application app, String title, Intent tap) {
        return new Notification.Builder(app, "test").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(title + " text")
                .setContentIntent(PendingIntent.getActivity(app, 0, tap, PendingIntent.FLAG_IMMUTABLE)).build();
    }

    @Test
    public void notificationsAreListedOpenedAndCleared() throws Exception {
        // Lists this package's NotificationWatcherService as an enabled listener; without this
        // entry the page shows its permission layout, as guideOverlayShowsWhenAccessIsMissing
        // checks.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationWatcherService.class.getName());
        NotificationWatcherService service = Robolectric.buildService(NotificationWatcherService.class).create().get();
        Intent tap = new Intent(Intent.ACTION_VIEW).setPackage(app.getPackageName());
        shadowOf(service).addActiveNotification(app.getPackageName(), 1, notification(app, "First", tap));
        // Connected before the page opens, so the first notification is already in the list when
        // the page loads.
        service.onListenerConnected();

        openPage();
        ListView list = (ListView) page.getView().findViewById(R.id.notification_list);
        assertEquals(1, list.getAdapter().getCount());

        shadowOf(service).addActiveNotification(app.getPackageName(), 2, notification(app, "Second", tap));
        // Index 1 is the notification just added with id 2.
        StatusBarNotification second = service.getActiveNotifications()[1];
        service.onNotificationPosted(second);
        // A re-post of the same notification (an update) replaces its row.
        service.onNotificationPosted(second);
        ChargeLockTestSupport.idle();
        // Two rows after two posts of the same notification, so the repeat replaced its row
        // instead of adding one.
        assertEquals(2, list.getAdapter().getCount());
        // The newest notification is listed first.
        assertEquals("Second", ((NotiItemBean) list.getAdapter().getItem(0)).getTitle());

        // Removal matches by key: an unknown key removes nothing.
        NotiItemBean unknown = new NotiItemBean();
        unknown.setNotificationKey("no-such-key");
        // 180019 is the removal message the page handles, with the NotiItemBean holding the key as
        // obj.
        Message removeUnknown = Message.obtain(null, 180019, unknown);
        page.handleNotificationRemoved(removeUnknown);
        assertEquals(2, list.getAdapter().getCount());

        // Tapping a row sends its PendingIntent and asks the service to cancel it.
        list.performItemClick(list, 0, 0);
        ChargeLockTestSupport.idle();
        // Row 0 is "Second"; clicking it must start its ACTION_VIEW intent and cancel it in the
        // service, dropping the active count from 2 to 1.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(1, service.getActiveNotifications().length);
        // The list only loses the row once the service reports the removal.
        service.onNotificationRemoved(second);
        ChargeLockTestSupport.idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("First", ((NotiItemBean) list.getAdapter().getItem(0)).getTitle());

        // Clean all must cancel every remaining notification in the service.
        page.getView().findViewById(R.id.clean_all).performClick();
        ChargeLockTestSupport.idle();
        assertEquals(0, service.getActiveNotifications().length);
    }

    @Test
    public void styledTitleAndTextAreListedAndPosted() throws Exception {
        // No listener setting here; the list still fills from the connected service.
        NotificationWatcherService service = Robolectric.buildService(NotificationWatcherService.class).create().get();
        SpannableString styled = new SpannableString("Styled");
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, styled.length(), 0);
        shadowOf(service).addActiveNotification(app.getPackageName(), 1, new Notification.Builder(app, "test")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(styled).setContentText(styled).build());
        service.onListenerConnected();
        openPage();
        ListView list = (ListView) page.getView().findViewById(R.id.notification_list);
        assertEquals(1, list.getAdapter().getCount());
        // The title compares as the plain string "Styled"; the bold span is not part of the
        // comparison.
        assertEquals("Styled", ((NotiItemBean) list.getAdapter().getItem(0)).getTitle());

        // posted again, its row is replaced by the posted item, which keeps the text too
        service.onNotificationPosted(service.getActiveNotifications()[0]);
        ChargeLockTestSupport.idle();
        // The row that replaces the old one must carry the content text as well as the title.
        assertEquals("Styled", ((NotiItemBean) list.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void guideOverlayShowsWhenAccessIsMissing() {
        openPage();
        // With no listener entry stored, the permission layout is visible.
        assertEquals(android.view.View.VISIBLE, page.getView().findViewById(R.id.permission_layout).getVisibility());
        page.getView().findViewById(R.id.request_permission_button).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());
        // The guide window is added after a delay, which idleFor(700) outlasts.
        ChargeLockTestSupport.idleFor(700);
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(
                (android.view.WindowManager) app.getSystemService(android.content.Context.WINDOW_SERVICE));
        assertTrue(page.mIsGuideViewShow);
        assertTrue(windows.getViews().contains(page.mGuideView));
        // Clicking the guide removes its window and clears mIsGuideViewShow.
        page.mGuideView.performClick();
        assertFalse(page.mIsGuideViewShow);
        assertFalse(windows.getViews().contains(page.mGuideView));
    }
}
