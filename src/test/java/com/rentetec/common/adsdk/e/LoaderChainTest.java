/*
 * Checks how ad loaders linked by setNext pass a request down the chain. A loader that cannot
 * deliver hands on to the next, and only the tail's failure reaches onError. The Facebook timeout
 * moves on and ignores a late answer, and cancel stops the chain along with every loader after it.
 * Each test builds entities by hand, starts the head loader with a Recorder and then runs the main
 * looper, where network answers and timeouts are delivered.
 */
package com.rentetec.common.adsdk.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.rentetec.common.adsdk.a.a.AdEntity;
import com.rentetec.common.adsdk.a.b.AdWrapper;
import com.rentetec.common.adsdk.a.b.FacebookWrapper;
import com.rentetec.common.adsdk.a.b.MopubWrapper;
import com.rentetec.common.adsdk.b.AdLoadCallback;
import com.rentetec.common.adsdk.f.TaskScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Loaders chained by setNext, answered by the ad network stand-ins on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoaderChainTest {

    /**
     * Collects every loaded wrapper and every error message in arrival order; status updates are
     * ignored.
     */
    static final class Recorder implements AdLoadCallback {
        final List<AdWrapper> loaded = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override
        public void onAdLoaded(AdWrapper w, boolean cached) {
            loaded.add(w);
        }

        @Override
        public void onError(String msg) {
            errors.add(msg);
        }

        @Override
        public void onStatus(String status) {
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets only id, placement and size; all other AdEntity fields keep their defaults.
     */
    private static AdEntity entity(int id, String placement, int w, int h) {
        AdEntity e = new AdEntity();
        e.setAdId(id);
        e.setPlacementId(placement);
        e.setWidth(w);
        e.setHeight(h);
        return e;
    }

    /**
     * Advances the main looper's clock by millis, running any delayed task, such as a timeout,
     * that falls due in that span.
     */
    private static void runMainLooper(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void failedLoaderFallsThroughToNextAndItsAdComesBack() {
        AdEntity fb = entity(2, "fb-native-2", 0, 0);
        // Admob with a 320x50 entity yields no ad here, so the request moves on to Facebook.
        AdmobLoader admob = new AdmobLoader(context, entity(1, "ca-app-pub-1", 320, 50));
        FacebookLoader facebook = new FacebookLoader(context, fb);
        MopubLoader mopub = new MopubLoader(context, entity(3, "mopub-3", 0, 0));
        admob.setNext(facebook);
        facebook.setNext(mopub);
        Recorder cb = new Recorder();

        admob.load(cb);
        // Runs the posted network answers without moving the clock, so the Facebook timeout has
        // not fired yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, cb.loaded.size());
        FacebookWrapper w = (FacebookWrapper) cb.loaded.get(0);
        assertSame(fb, w.getEntity());
        // The title is made from the placement id.
        assertEquals("Facebook ad fb-native-2", w.getTitle());
        // The result cancelled the timeout: nothing more arrives after its delay.
        runMainLooper(TaskScheduler.FACEBOOK_TIMEOUT_MS + 1000);
        assertEquals(1, cb.loaded.size());
        assertTrue(cb.errors.isEmpty());
    }

    @Test
    public void onErrorOnlyOnceWhenTheLastLoaderFails() {
        // Every link fails here: Facebook's placement is empty, Admob's 280x249 entity gives no
        // ad, and Baidu's "du-000" comes to 0.
        FacebookLoader facebook = new FacebookLoader(context, entity(1, "", 0, 0));
        AdmobLoader admob = new AdmobLoader(context, entity(2, "ca-app-pub-2", 280, 249));
        BaiduLoader baidu = new BaiduLoader(context, entity(3, "du-000", 0, 0));
        facebook.setNext(admob);
        admob.setNext(baidu);
        Recorder cb = new Recorder();

        facebook.load(cb);
        // Moves the clock past the Facebook timeout so that any link waiting on it has given up.
        runMainLooper(TaskScheduler.FACEBOOK_TIMEOUT_MS + 1000);

        // Failures of the earlier links are not reported; exactly one error arrives, and it is the
        // last loader's.
        assertEquals(1, cb.errors.size());
        assertEquals("BaiDu Ad placement can not be 0", cb.errors.get(0));
        assertTrue(cb.loaded.isEmpty());
    }

    @Test
    public void baiduPlacementWithNoUsableNumberFallsThrough() {
        // no digits, more digits than an int holds, no placement at all
        for (String placement : new String[]{"du-native", "du-12345678901", null}) {
            // Each of these placements must fail Baidu's check and hand the request on to MoPub.
            BaiduLoader baidu = new BaiduLoader(context, entity(1, placement, 0, 0));
            baidu.setNext(new MopubLoader(context, entity(2, "mopub-2", 0, 0)));
            Recorder cb = new Recorder();

            baidu.load(cb);
            shadowOf(Looper.getMainLooper()).idle();

            // The placement is the assertion message, so a failure names its case; null prints as
            // null.
            assertEquals(placement, 1, cb.loaded.size());
            assertTrue(cb.loaded.get(0) instanceof MopubWrapper);
        }
    }

    @Test
    public void facebookTimeoutMovesOnAndDropsTheLateResult() {
        AdEntity mp = entity(2, "mopub-2", 0, 0);
        FacebookLoader facebook = new FacebookLoader(context, entity(1, "fb-native-1", 0, 0));
        facebook.setNext(new MopubLoader(context, mp));
        Recorder cb = new Recorder();

        facebook.load(cb);
        // The timeout runs before the network answers, as the main looper would run it.
        FacebookLoader.TimeoutRunnable timeout = facebook.timeout;
        TaskScheduler.cancel(timeout);
        timeout.run();
        // The Facebook answer that load posted now arrives after the timeout, and it must be
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();

        // Only MoPub's result may count; a second entry would mean the late Facebook ad got
        // through.
        assertEquals(1, cb.loaded.size());
        assertTrue(cb.loaded.get(0) instanceof MopubWrapper);
        assertSame(mp, cb.loaded.get(0).getEntity());
        assertTrue(cb.errors.isEmpty());
    }

    @Test
    public void cancelStopsTheChain() {
        FacebookLoader facebook = new FacebookLoader(context, entity(1, "fb-native-1", 0, 0));
        MopubLoader mopub = new MopubLoader(context, entity(2, "mopub-2", 0, 0));
        facebook.setNext(mopub);
        Recorder cb = new Recorder();

        facebook.load(cb);
        facebook.cancel();
        // cancel clears the pending timeout.
        assertNull(facebook.timeout);
        runMainLooper(TaskScheduler.FACEBOOK_TIMEOUT_MS + 1000);
        // No timeout error and no hand-off to the next loader.
        assertTrue(cb.errors.isEmpty());
        // Any ad that does arrive may only be Facebook's; a MopubWrapper would mean the chain
        // moved on.
        for (AdWrapper w : cb.loaded) {
            assertTrue(w instanceof FacebookWrapper);
        }

        // A cancelled chain fails at once, and the loader behind it was cancelled too.
        Recorder again = new Recorder();
        facebook.load(again);
        mopub.load(again);
        runMainLooper(1000);
        // Each cancelled loader fails at once with its own error, and the first error is checked
        // against the null-field message.
        assertEquals(2, again.errors.size());
        assertEquals("mContext is null or mEntityBean is null", again.errors.get(0));
        assertTrue(again.loaded.isEmpty());
    }
}
