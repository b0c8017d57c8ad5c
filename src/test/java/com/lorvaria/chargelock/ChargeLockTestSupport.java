/*
 * init gives each test a fresh SDK: it resets the listed singletons, destroys the image loader,
 * fakes memory, runs init2 with an empty JSON config, then drains the main looper so work posted
 * during init has already run. The other helpers fetch started services and run the paused main
 * looper either once, for a span of fake time, or until a condition holds.
 */
package com.lorvaria.chargelock;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.switcher.SwitcherTestSupport;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Test support: the SDK keeps process-wide singletons that Robolectric keeps between tests, so each
 * test drops them and inits the SDK again on its own application, with 1536 of 4096 MB free.
 */
public final class ChargeLockTestSupport {
    /**
     * Given as fully qualified name strings, so each must match its class's real name exactly.
     */
    private static final String[] SINGLETONS = {
            "com.lorvaria.chargelock.core.LockScreenManager",
            "com.lorvaria.chargelock.setting.data.SettingsManager",
            "com.lorvaria.chargelock.lockscreen.LockerScreenController",
            "com.lorvaria.chargelock.callback.LockScreenCallBackManager",
            "com.lorvaria.chargelock.lockscreen.util.TaskManager",
            "com.lorvaria.chargelock.switcher.fullscreen.FullScreenHelper",
            "com.lorvaria.chargelock.lockscreen.base.controller.LockPriorityController",
    };
    /**
     * 1048576 bytes.
     */
    public static final long MB = 1024 * 1024;

    private ChargeLockTestSupport() {
    }

    public static Application init() throws Exception {
        SwitcherTestSupport.resetSingletons(SINGLETONS);
        // ImageLoader keeps its own process-wide instance; destroying it lets the next init
        // configure it afresh.
        ImageLoader.getInstance().destroy();
        Application app = RuntimeEnvironment.getApplication();
        // Set before init2 so anything init reads from ActivityManager sees these values.
        setMemory(app, 1536, 4096);
        LockScreenManager.getInstance().init2(app, new JSONObject());
        // Runs work that init posted to the main looper before the test begins.
        idle();
        return app;
    }

    public static void setMemory(Context context, long availMb, long totalMb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The parameters are long, so 1536 MB becomes 1610612736 bytes without int overflow.
        info.availMem = availMb * MB;
        info.totalMem = totalMb * MB;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /** The next started service of that class; other services started meanwhile are skipped. */
    public static Intent startedService(Context context, Class<?> cls) {
        Intent intent;
        // Each call consumes entries from the shadow's queue, so skipped services can't be fetched
        // again; null means no match was left.
        do {
            intent = shadowOf((Application) context.getApplicationContext()).getNextStartedService();
        } while (intent != null && !cls.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    public static void idle() {
        // Runs only messages already due; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the paused looper's clock, running delayed messages that fall due within the
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 tries, sleeping 10 ms each, about five seconds of real time, draining the
        // looper every round.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more so the last drain counts before failing.
        if (!condition.call()) {
            throw new AssertionError("condition not reached");
        }
    }
}
