/*
 * Runs the app under Robolectric as a scripted session on a simulated device. start() sets up the
 * device's settings, Bluetooth and battery, then launches the app. It then hands each step of the
 * -Dstart property to runStep and ends with report. After device setup, the launch and every step,
 * followStarts settles the loopers, app threads and simulated system replies, then builds the
 * services and activities the app asked for. The fields carry state between calls: created
 * services, started activities (the newest unfinished one is the current screen), the bound
 * listener and the notifications it was told of, the last Bluetooth state announced, and counters
 * for notifications and log lines.
 */
package com.lorvaria.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start on its host, Robolectric (not part of the test run; the README start command runs it).
 * The Application comes from the manifest; the services it starts are created, then the launcher
 * activity, or the steps given in -Dstart, separated by ';':
 * an activity or service class name; a broadcast action with extras (ACTION?key=value&key=value, a
 * whole number is sent as an int); click:NAME or longclick:NAME (a finger on a view of the current
 * screen, by id name or by its text, #N picks the Nth such view); tap:X,Y (a finger at pixel X,Y of
 * the screen's picture); wait:MILLIS (lets the clock run); page:N (the current screen's pager turns to page N); grant:notifications (gives the app notification access and binds its listener, which then
 * hears of every notification posted); notify:TITLE (another app posts a notification).
 * BATTERY_CHANGED goes out sticky, as the system sends it; at the start the battery is half full and
 * unplugged; Bluetooth is off, and turned on or off it sends STATE_CHANGED; a notification that the
 * listener cancels is cancelled. The device has a 480 x 800 screen, 4 GB of memory, three background apps, and frees their memory when they are killed.
 * After each step the app's threads finish and its clock runs on 500 ms, the time between two taps.
 * It prints the log, the texts on screen, the toasts and the notifications posted, and writes
 * target/screens/NAME.png of the screen and of each notification's own view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.DeviceMemory.class, qualifiers = "w480dp-h800dp")
public class StartApp {

    /**
     * One mebibyte, 1,048,576 bytes; 4096 * MB is 4 GiB, computed as a long.
     */
    private static final long MB = 1024 * 1024;

    /**
     * Keyed by class name, so a service is created once and later starts reuse the same instance.
     */
    private final Map<String, Service> services = new HashMap<>();
    /**
     * In start order, finished ones included; current() takes the newest that is not finishing.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private Application app;
    /**
     * Null until the grant:notifications step; while null, tellListener does nothing.
     */
    private NotificationListenerService listener;
    /**
     * Notifications the listener has been told of, keyed by StatusBarNotification key; a key here
     * is never announced again.
     */
    private final Map<String, StatusBarNotification> heard = new HashMap<>();
    /**
     * Last Bluetooth state announced; tellBluetooth broadcasts only when the adapter's state
     * differs from it.
     */
    private int bluetooth = BluetoothAdapter.STATE_OFF;
    /**
     * Incremented before use, so the first notify: step posts id 1, the next id 2, and so on; it
     * is also the PendingIntent request code.
     */
    private int posted;
    /**
     * Index of the first ShadowLog entry not yet looked at by printLog.
     */
    private int logged;

    /** The device's memory: killing a background app frees what it held. */
    @Implements(ActivityManager.class)
    public static class DeviceMemory extends ShadowActivityManager {
        /**
         * Starts with 4096 MB total and 1200 MB available; each killed background process adds 150
         * MB.
         */
        private final ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        private final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();

        public DeviceMemory() {
            memory.totalMem = 4096 * MB;
            memory.availMem = 1200 * MB;
            // Gives the three cached processes pids 100, 101 and 102 (the list size plus 100 at
            // each add).
            for (String pkg : new String[] {"com.example.mail", "com.example.music", "com.example.maps"}) {
                ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                        pkg, processes.size() + 100, new String[] {pkg});
                process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
                processes.add(process);
            }
        }

        @Implementation
        @Override
        protected void getMemoryInfo(ActivityManager.MemoryInfo info) {
            // Fills only the total and available fields of the caller's object.
            info.totalMem = memory.totalMem;
            info.availMem = memory.availMem;
        }

        @Implementation
        @Override
        protected List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
            // Returns a copy, so a caller that kills processes while walking the result does not
            // change the list it walks.
            return new ArrayList<>(processes);
        }

        @Implementation
        @Override
        protected void killBackgroundProcesses(String pkg) {
            // Walks backwards so remove(i) skips no entry. For example, killing com.example.mail
            // raises availMem from 1200 to 1350 MB. An unknown name, or a second kill of the same
            // one, changes nothing.
            for (int i = processes.size() - 1; i >= 0; i--) {
                if (processes.get(i).processName.equals(pkg)) {
                    processes.remove(i);
                    memory.availMem += 150 * MB;
                }
            }
        }
    }

    @Test
    public void start() throws Exception {
        // The Application class named in the manifest, already created by Robolectric.
        app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The device's settings, its Bluetooth off, and its battery half full, on battery.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        // The adapter starts in the state held in bluetooth, so tellBluetooth stays quiet until
        // the app turns it on or off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(bluetooth);
        // Level 50 of scale 100 gives half full; broadcast() turns each whole number into an int
        // extra. Sticky, so a receiver registered later still gets it.
        app.sendStickyBroadcast(broadcast(Intent.ACTION_BATTERY_CHANGED + "?level=50&scale=100&status=3&plugged=0"));
        // Creates what the Application started in onCreate before any activity opens.
        followStarts();
        String spec = System.getProperty("start", "").trim();
        // Checks only the start of the whole spec. For example, "click:ok;page:1" launches first,
        // but "wait:100;click:ok" does not, and with an empty spec only the launcher activity
        // runs.
        if (spec.isEmpty() || spec.matches("(click|longclick|tap):.*")) {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            startActivity(launch);
            followStarts();
        }
        // An empty spec splits to a single empty string, which the isEmpty check skips.
        for (String step : spec.split(";")) {
            step = step.trim();
            if (!step.isEmpty()) {
                System.out.println("> " + step);
                runStep(step);
            }
        }
        report();
    }

    private void runStep(String step) throws Exception {
        if (step.startsWith("click:") || step.startsWith("longclick:")) {
            // Takes the text after the first colon, for example ok#1 from click:ok#1.
            View view = findView(step.substring(step.indexOf(':') + 1));
            if (view == null) {
                System.out.println("no such view: " + step);
            } else {
                // Touches the view's centre in window coordinates on the root view, so the whole
                // window's touch dispatch runs. For example, a 100 x 48 view at 40,200 is touched
                // at 90,224. A long click holds twice the long-press timeout, so the press fires
                // before the finger lifts.
                int[] at = new int[2];
                view.getLocationInWindow(at);
                touch(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2,
                        step.startsWith("click:") ? 50 : 2 * ViewConfiguration.getLongPressTimeout());
            }
        } else if (step.startsWith("tap:")) {
            // Coordinates go to the current activity's decor view. A value that is not a number
            // throws and ends the run.
            String[] xy = step.substring(4).split(",");
            touch(current().getWindow().getDecorView(), Integer.parseInt(xy[0]), Integer.parseInt(xy[1]), 50);
        } else if (step.startsWith("wait:")) {
            // Moves the main looper's clock forward by the given milliseconds, running the tasks
            // that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else if (step.equals("grant:notifications")) {
            // Writes the listener's flattened component into the secure setting that lists granted
            // listeners, creates the service, then calls onListenerConnected as a bind would. From
            // then on, settle lets tellListener relay notifications.
            ComponentName watcher = new ComponentName(app, "com.lorvaria.chargelock.notification.NotificationWatcherService");
            Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", watcher.flattenToString());
            listener = (NotificationListenerService) Robolectric.buildService(
                    Class.forName(watcher.getClassName()).asSubclass(NotificationListenerService.class)).create().get();
            listener.onListenerConnected();
        } else if (step.startsWith("notify:")) {
            posted++;
            Intent open = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The content intent opens the launcher activity; the request code differs for each
            // post, so every notification gets its own PendingIntent.
            Notification n = new Notification.Builder(app, "default")
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(step.substring(7))
                    .setContentText("Message " + posted)
                    .setContentIntent(PendingIntent.getActivity(app, posted, open, PendingIntent.FLAG_IMMUTABLE))
                    .build();
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(posted, n);
        } else if (isClass(step)) {
            // Tested after the prefixed steps, so only a loadable class name gets here. Activities
            // start at once; other classes go through startService and are created by followStarts
            // below.
            Class<?> cls = Class.forName(step);
            Intent intent = new Intent(app, cls);
            if (Activity.class.isAssignableFrom(cls)) {
                startActivity(intent);
            } else {
                app.startService(intent);
            }
        } else if (step.startsWith("page:")) {
            // Uses the first ViewPager found depth-first and jumps without smooth scrolling. With
            // no pager on screen, get(0) throws.
            List<View> pagers = new ArrayList<>();
            collectPagers(current().getWindow().getDecorView(), pagers);
            ((android.support.v4.view.ViewPager) pagers.get(0)).setCurrentItem(Integer.parseInt(step.substring(5)), false);
        } else if (step.startsWith(Intent.ACTION_BATTERY_CHANGED)) {
            // Sent sticky so it replaces the earlier battery state for later receivers.
            app.sendStickyBroadcast(broadcast(step));
        } else {
            // Any other text is taken as a broadcast action, with optional extras.
            app.sendBroadcast(broadcast(step));
        }
        // The second followStarts creates components started by tasks that fell due during the 500
        // ms.
        followStarts();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        followStarts();
    }

    /** A finger on a window's root view at x,y: down, held for the given milliseconds, then up. */
    private static void touch(View root, float x, float y, long hold) {
        // Both events share one down time from the simulated uptime clock; UP is stamped hold
        // milliseconds later at the same point, with meta state 0.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Runs the main looper's timed callbacks between DOWN and UP, such as a long-press check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + hold, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Class.forName with one argument also initializes the class, so a class step runs its static
     * initializers here.
     */
    private static boolean isClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Splits on the first '?' into action and extras. For example, "ACTION?level=50&name=x" gives
     * action ACTION, int level 50 and string name x. A pair without '=' throws on kv[1], and a
     * value matching the pattern but outside int range makes parseInt throw.
     */
    private static Intent broadcast(String step) {
        int q = step.indexOf('?');
        Intent intent = new Intent(q < 0 ? step : step.substring(0, q));
        if (q >= 0) {
            for (String pair : step.substring(q + 1).split("&")) {
                // The limit of 2 keeps any further '=' inside the value.
                String[] kv = pair.split("=", 2);
                if (kv[1].matches("-?\\d+")) {
                    intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                } else {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
        }
        return intent;
    }

    /** Lets the app's work finish, then creates each service and activity that was started meanwhile. */
    private void followStarts() throws Exception {
        // Each round settles the app, prints new log lines, then creates started services before
        // started activities. It stops at the first round that started nothing. The limit of 20
        // rounds ends the run even if components keep starting each other.
        ShadowApplication shadowApp = shadowOf(app);
        for (int round = 0; round < 20; round++) {
            settle();
            printLog();
            Intent intent;
            boolean started = false;
            while ((intent = shadowApp.getNextStartedService()) != null) {
                startService(intent);
                started = true;
            }
            while ((intent = shadowApp.getNextStartedActivity()) != null) {
                startActivity(intent);
                started = true;
            }
            if (!started) {
                return;
            }
        }
    }

    /** The app's log lines of level INFO and above since the last call. */
    private void printLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Moves logged past every entry, including those below INFO, so none is considered twice.
        for (; logged < logs.size(); logged++) {
            ShadowLog.LogItem item = logs.get(logged);
            if (item.type >= android.util.Log.INFO) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
    }

    /** Until all is still (5 s at most): the app's loopers and threads finish, and the system answers. */
    private void settle() throws InterruptedException {
        // Polls every 5 ms for up to 5 s of wall time and returns at the first pass where nothing
        // was busy. The non-short-circuit | makes each pass check threads, Bluetooth and the
        // listener even when an earlier check is already busy.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            boolean busy = appThreadRunning() | tellBluetooth() | tellListener();
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // Skips loopers whose thread has died, whose queued work can no longer run.
                if (!shadowOf(looper).isIdle() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                    busy = true;
                }
            }
            if (!busy) {
                return;
            }
        }
    }

    /** Whether another thread is at work in the app's code. */
    private static boolean appThreadRunning() {
        // Only a RUNNABLE thread other than this one, with a frame in the com.lorvaria.switcher,
        // com.lorvaria.chargelock or com.rentetec packages, counts. A blocked or waiting app
        // thread does not keep settle busy.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (thread.getKey().getState() == Thread.State.RUNNABLE && thread.getKey() != Thread.currentThread()
                        && frame.getClassName().matches("com\\.(lorvaria\\.(switcher|chargelock)|rentetec)\\..*")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** As a device does, sends STATE_CHANGED once the Bluetooth adapter was turned on or off. */
    private boolean tellBluetooth() {
        // Sees only the state at each poll. For example, OFF to ON sends EXTRA_STATE ON with
        // EXTRA_PREVIOUS_STATE OFF, then stores ON.
        int state = BluetoothAdapter.getDefaultAdapter().getState();
        if (state == bluetooth) {
            return false;
        }
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, bluetooth));
        bluetooth = state;
        return true;
    }

    /**
     * As the system does for the bound notification listener: a clearable notification that it
     * cancelled is cancelled for its app, and it hears of that and of each notification posted since.
     */
    private boolean tellListener() {
        // Compares what it heard with the listener's active list. If a heard notification is
        // missing and clearable, it is cancelled by tag and id, forgotten and reported removed. If
        // it is missing but not clearable, it is put back. Newly posted keys are then added and
        // announced once each. Only a removal or an announcement makes it busy.
        if (listener == null) {
            return false;
        }
        boolean told = false;
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<StatusBarNotification> listed = Arrays.asList(listener.getActiveNotifications());
        // Iterates over a copy because the loop removes entries from heard.
        for (StatusBarNotification sbn : new ArrayList<>(heard.values())) {
            if (listed.contains(sbn)) {
                continue;
            } else if (sbn.isClearable()) {
                nm.cancel(sbn.getTag(), sbn.getId());
                heard.remove(sbn.getKey());
                listener.onNotificationRemoved(sbn);
                told = true;
            } else {
                shadowOf(listener).addActiveNotification(sbn);
            }
        }
        // A notification just cancelled above is no longer active here, so it is not announced
        // again.
        for (StatusBarNotification sbn : nm.getActiveNotifications()) {
            if (heard.putIfAbsent(sbn.getKey(), sbn) == null) {
                shadowOf(listener).addActiveNotification(sbn);
                listener.onNotificationPosted(sbn);
                told = true;
            }
        }
        return told;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        // Needs an explicit component; the class named there is created on its first start only.
        String name = intent.getComponent().getClassName();
        Service service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().get();
            services.put(name, service);
            System.out.println("service started: " + name);
        }
        // Every start, the first included, delivers onStartCommand with flags 0.
        service.onStartCommand(intent, 0, services.size());
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) throws Exception {
        // An implicit intent is resolved through the package manager. One that matches nothing is
        // printed and skipped.
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(app.getPackageManager());
        }
        if (component == null) {
            System.out.println("no activity for " + intent);
            return;
        }
        intent.setComponent(component);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        // setup() takes the activity through create, start, resume and visible before it is
        // recorded as the newest screen.
        activities.add(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("activity started: " + cls.getName());
    }

    /**
     * Returns null when no activity was started or all are finishing.
     */
    private Activity current() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** A view of the screen or of a window over it, by id name or text. */
    private View findView(String name) {
        // "ok#1" means index 1 and name "ok"; without '#' the first match is taken. getIdentifier
        // gives 0 for an unknown id name, so then only text matches count. The index counts across
        // all windows in WindowManager order, and an index past the matches gives null.
        int index = 0;
        int hash = name.indexOf('#');
        if (hash >= 0) {
            index = Integer.parseInt(name.substring(hash + 1));
            name = name.substring(0, hash);
        }
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            collect(root, id, name, found);
        }
        return index < found.size() ? found.get(index) : null;
    }

    /**
     * Does not look inside a pager, so a pager nested in another is not collected.
     */
    private static void collectPagers(View view, List<View> found) {
        if (view instanceof android.support.v4.view.ViewPager) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPagers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Only shown views match, by id or by exact text. It keeps descending after a match, so nested
     * matches count too.
     */
    private static void collect(View view, int id, String text, List<View> found) {
        if (view.isShown() && ((id != 0 && view.getId() == id)
                || (view instanceof TextView && text.contentEquals(((TextView) view).getText())))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, text, found);
            }
        }
    }

    /**
     * Prints finished activities, then the current screen's texts and picture. Windows belonging
     * to no activity come next, then the latest toast and each active notification, with a 480 x
     * 128 picture of any custom content view.
     */
    private void report() throws Exception {
        for (ActivityController<? extends Activity> controller : activities) {
            Activity activity = controller.get();
            if (activity.isFinishing()) {
                System.out.println("activity finished: " + activity.getClass().getName());
            }
        }
        Activity activity = current();
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            System.out.println("screen: " + activity.getClass().getName());
            printTexts(decor);
            save(decor, activity.getClass().getSimpleName(), 480, 800);
        }
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            // Compares decor views by identity against all started activities, finished ones
            // included.
            if (!isActivityWindow(window)) {
                System.out.println("window: " + window.getClass().getName());
                printTexts(window);
                save(window, "window_" + window.getClass().getSimpleName(), 480, 800);
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification posted : nm.getActiveNotifications()) {
            Notification n = posted.getNotification();
            System.out.println("notification " + posted.getId() + ": "
                    + n.extras.getCharSequence(Notification.EXTRA_TITLE));
            if (n.contentView != null) {
                FrameLayout parent = new FrameLayout(app);
                // Inflates the RemoteViews into a throwaway parent so its layout params resolve.
                View view = n.contentView.apply(app, parent);
                printTexts(view);
                save(view, "notification_" + posted.getId(), 480, 128);
            }
        }
    }

    private boolean isActivityWindow(View window) {
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get().getWindow().getDecorView() == window) {
                return true;
            }
        }
        return false;
    }

    private static void printTexts(View view) {
        // Prints shown TextViews with non-empty text in depth-first order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * Measures the given view exactly at width x height and lays it out at the origin, so a live
     * screen's layout changes to that size. It draws onto white and writes a PNG to screens.dir,
     * target/screens by default, replacing any file of the same name.
     */
    private static void save(View view, String name, int width, int height) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getPath());
    }
}
