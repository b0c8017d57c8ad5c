package com.lorvaria.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start on its host, Robolectric (not part of the test run; the README start command runs it).
 * The Application comes from the manifest; the services it starts are created, then the launcher
 * activity, or the steps given in -Dstart, separated by ';':
 * an activity or service class name; a broadcast action with extras (ACTION?key=value&key=value, a
 * whole number is sent as an int); click:NAME or longclick:NAME (a view of the current screen by id
 * name or by its text, #N picks the Nth such view); wait:MILLIS (runs the clock).
 * It prints the texts on screen, the toasts and the notifications posted, and writes
 * target/screens/NAME.png of the screen and of each notification's own view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final Map<String, Service> services = new HashMap<>();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private Application app;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        followStarts();
        String spec = System.getProperty("start", "").trim();
        if (spec.isEmpty() || spec.startsWith("click:") || spec.startsWith("longclick:")) {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            startActivity(launch);
        }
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
            View view = findView(step.substring(step.indexOf(':') + 1));
            if (view == null) {
                System.out.println("no such view: " + step);
            } else if (step.startsWith("click:")) {
                view.performClick();
            } else {
                view.performLongClick();
            }
        } else if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else if (isClass(step)) {
            Class<?> cls = Class.forName(step);
            Intent intent = new Intent(app, cls);
            if (Activity.class.isAssignableFrom(cls)) {
                startActivity(intent);
            } else {
                app.startService(intent);
            }
        } else {
            app.sendBroadcast(broadcast(step));
        }
        followStarts();
    }

    private static boolean isClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static Intent broadcast(String step) {
        int q = step.indexOf('?');
        Intent intent = new Intent(q < 0 ? step : step.substring(0, q));
        if (q >= 0) {
            for (String pair : step.substring(q + 1).split("&")) {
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

    /** Runs the main looper, then creates each service and activity that was started meanwhile. */
    private void followStarts() throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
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

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Service service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().get();
            services.put(name, service);
            System.out.println("service started: " + name);
        }
        service.onStartCommand(intent, 0, services.size());
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) throws Exception {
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
        activities.add(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("activity started: " + cls.getName());
    }

    private Activity current() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private View findView(String name) {
        Activity activity = current();
        if (activity == null) {
            return null;
        }
        int index = 0;
        int hash = name.indexOf('#');
        if (hash >= 0) {
            index = Integer.parseInt(name.substring(hash + 1));
            name = name.substring(0, hash);
        }
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, name, found);
        return index < found.size() ? found.get(index) : null;
    }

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
                View view = n.contentView.apply(app, parent);
                printTexts(view);
                save(view, "notification_" + posted.getId(), 480, 128);
            }
        }
    }

    private static void printTexts(View view) {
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
