/*
 * Runs the ad SDK end to end once on a Robolectric device. Region and version code come from
 * system properties. The control JSON is served by a local HTTP server, or fetched from a given
 * URL, requested with AdRequestSender and saved with AdControlCache. A fresh cache then gives each
 * chosen slot's entities, which become a chain of loaders that is started. Announcing prints each
 * loader's turn and PrintingCallback prints each slot's outcome, so the output shows which link
 * finally answered.
 */
package com.rentetec.common.adsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.data.DataHolder;
import com.rentetec.common.adsdk.AdSdkManager;
import com.rentetec.common.adsdk.a.a.AdEntity;
import com.rentetec.common.adsdk.a.b.AdWrapper;
import com.rentetec.common.adsdk.b.AdLoadCallback;
import com.rentetec.common.adsdk.c.AdControlCache;
import com.rentetec.common.adsdk.c.AdRequestSender;
import com.rentetec.common.adsdk.e.AdLoader;
import com.rentetec.common.adsdk.e.AdmobLoader;
import com.rentetec.common.adsdk.e.BaiduLoader;
import com.rentetec.common.adsdk.e.FacebookLoader;
import com.rentetec.common.adsdk.e.MopubLoader;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The ad SDK run once: a control JSON served from 127.0.0.1 is fetched with AdRequestSender, saved
 * through AdControlCache, and each slot's entities for this region/version are loaded through a
 * loader chain (answered by the ad network stand-ins). Not part of the default test run:
 * <pre>mvn -q test -Dtest=AdSdkExample -Dsurefire.failIfNoSpecifiedTests=false</pre>
 * Settings: -Dadsdk.control=FILE (the control JSON served; default below), -Dadsdk.url=URL (fetch
 * from there instead of the local server), -Dadsdk.region=us, -Dadsdk.version=1 (version code),
 * -Dadsdk.slots=1,2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkExample {

    /**
     * Slot 1: the Admob entity is too small (320x50), so the chain falls through to Facebook; id 3
     * is blocked. Slot 2: the DU placement reduces to 0, so MoPub answers.
     */
    static final String CONTROL = "{\"groups\":["
            + "{\"region\":\"de\",\"slots\":[{\"slot_id\":1,\"ads\":[{\"ad_id\":9,\"ad_name\":\"mopub\",\"placement_id\":\"de-unit\"}]}]},"
            + "{\"region\":\"us\",\"min_version\":1,\"max_version\":5,"
            + "\"filters\":[{\"slot_id\":1,\"allowed\":true,\"blocked_ids\":[3]}],"
            + "\"slots\":[{\"slot_id\":1,\"ads\":["
            + "{\"ad_id\":1,\"ad_name\":\"admob\",\"placement_id\":\"ca-app-pub-0000/0001\",\"width\":320,\"height\":50},"
            + "{\"ad_id\":2,\"ad_name\":\"facebook\",\"placement_id\":\"fb-native-2\"},"
            + "{\"ad_id\":3,\"ad_name\":\"mopub\",\"placement_id\":\"mopub-unit-3\"}]},"
            + "{\"slot_id\":2,\"ads\":["
            + "{\"ad_id\":4,\"ad_name\":\"du\",\"placement_id\":\"du-000\"},"
            + "{\"ad_id\":5,\"ad_name\":\"mopub\",\"placement_id\":\"mopub-unit-5\"}]}]}]}";

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The SIM country sets the region that the cache matches groups against.
        shadowOf(context.getSystemService(TelephonyManager.class))
                .setSimCountryIso(System.getProperty("adsdk.region", "us"));
        // Writes the version code straight into Robolectric's package record, which is where the
        // version compared with the groups' min and max versions is read.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .versionCode = Integer.parseInt(System.getProperty("adsdk.version", "1"));
        String controlFile = System.getProperty("adsdk.control");
        // A given file is read whole as UTF-8 and served unchanged instead of CONTROL.
        String control = controlFile == null ? CONTROL
                : new String(Files.readAllBytes(Paths.get(controlFile)), StandardCharsets.UTF_8);

        // Port 0 lets the system choose a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/adcontrol", exchange -> {
            // Logs each request so the POST body, with its phead and control version, can be
            // checked by eye.
            System.out.println("server got " + exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = control.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            // With adsdk.url set, the local server is still started but the request goes
            // elsewhere.
            String url = System.getProperty("adsdk.url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/adcontrol");
            AdSdkManager.getInstance(context).setPhead(DataHolder.Utils.buildPhead(context));
            AtomicReference<Object> answer = new AtomicReference<>();
            // Sends control version 0. Success and error both land in answer, and the instanceof
            // check below tells them apart.
            new AdRequestSender(context).sendRequest(url, AdSdkManager.getInstance(context).getPhead(), 0,
                    answer::set, answer::set);
            // Waits up to 1500 × 10 ms, about 15 s, idling the main looper so the callback posted
            // there can run.
            for (int i = 0; i < 1500 && answer.get() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // An error object, or no answer at all, ends the run; the finally block still stops
            // the server.
            if (!(answer.get() instanceof JSONObject)) {
                System.out.println("control request failed: " + answer.get());
                return;
            }
            // The control is saved rather than set, so the cache built below has to read it back
            // from storage.
            new AdControlCache(context).saveControl((JSONObject) answer.get());
        } finally {
            server.stop(0);
        }

        // A fresh instance reads the control that was just saved.
        AdControlCache cache = new AdControlCache(context);
        System.out.println("region " + DataHolder.Utils.getRegion(context) + ", version "
                + DataHolder.Utils.getVersionCode(context, context.getPackageName()));
        // Slot ids are comma-separated and may carry spaces; a part that is not a number throws
        // NumberFormatException.
        for (String slot : System.getProperty("adsdk.slots", "1,2").split(",")) {
            int slotId = Integer.parseInt(slot.trim());
            ArrayList<AdEntity> entities = cache.getEntities(slotId);
            System.out.println("slot " + slotId + ": " + (entities == null ? "no entities" : describe(entities)));
            if (entities == null) {
                continue;
            }
            // head is the first loader and last is the one the next link attaches to. Entities
            // with no known loader are left out, and the others keep their order.
            AdLoader head = null;
            AdLoader last = null;
            for (AdEntity entity : entities) {
                AdLoader loader = loaderFor(context, entity);
                if (loader == null) {
                    System.out.println("  no loader for " + entity.getAdName());
                    continue;
                }
                if (last == null) {
                    head = loader;
                } else {
                    last.setNext(loader);
                }
                last = loader;
            }
            // If no entity had a known loader, head stays null and nothing is loaded for the slot.
            if (head != null) {
                head.load(new PrintingCallback(slotId));
                // Advances the clock 15 s so network answers and any Facebook timeout run before
                // the next slot starts.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            }
        }
    }

    /**
     * Joins the entities as id, name and quoted placement, adding a size only when width is above
     * 0. For example: 1 admob "ca-app-pub-0000/0001" 320x50.
     */
    private static String describe(ArrayList<AdEntity> entities) {
        StringBuilder sb = new StringBuilder();
        for (AdEntity e : entities) {
            sb.append(sb.length() == 0 ? "" : ", ").append(e.getAdId()).append(' ').append(e.getAdName())
                    .append(" \"").append(e.getPlacementId()).append('"');
            if (e.getWidth() > 0) {
                sb.append(' ').append(e.getWidth()).append('x').append(e.getHeight());
            }
        }
        return sb.toString();
    }

    private static AdLoader loaderFor(Context context, AdEntity entity) {
        // String.valueOf turns a null name into "null", which matches no branch, so such an entity
        // gets no loader instead of causing an exception.
        String name = String.valueOf(entity.getAdName());
        AdLoader loader;
        if (name.equals("admob")) {
            loader = new AdmobLoader(context, entity);
        } else if (name.equals("facebook")) {
            loader = new FacebookLoader(context, entity);
        } else if (name.equals("mopub")) {
            loader = new MopubLoader(context, entity);
        } else if (name.equals("du") || name.equals("baidu")) {
            // Both "du" and "baidu" get the Baidu loader.
            loader = new BaiduLoader(context, entity);
        } else {
            return null;
        }
        // The wrapper, not the bare loader, is what gets linked, so every hand-off down the chain
        // passes through a load that prints.
        return new Announcing(loader, entity);
    }

    /**
     * Prints each loader's turn, so a loader whose checks fail shows as the one before the next.
     */
    static final class Announcing implements AdLoader {
        private final AdLoader loader;
        private final AdEntity entity;

        Announcing(AdLoader loader, AdEntity entity) {
            this.loader = loader;
            this.entity = entity;
        }

        @Override
        public void load(AdLoadCallback callback) {
            System.out.println("  trying " + loader.getClass().getSimpleName() + " for entity " + entity.getAdId());
            // Prints before delegating, so the line appears even when the loader fails its checks
            // at once and passes on.
            loader.load(callback);
        }

        @Override
        public void cancel() {
            loader.cancel();
        }

        @Override
        public void setNext(AdLoader next) {
            // next is always an Announcing here, because loaderFor wraps every loader, so a
            // hand-off from the inner loader is printed as well.
            loader.setNext(next);
        }
    }

    static final class PrintingCallback implements AdLoadCallback {
        private final int slotId;

        PrintingCallback(int slotId) {
            this.slotId = slotId;
        }

        /**
         * cached is ignored, and a wrapper with no entity prints it as none.
         */
        @Override
        public void onAdLoaded(AdWrapper w, boolean cached) {
            System.out.println("  slot " + slotId + " got " + w.getClass().getSimpleName() + ": title \""
                    + w.getTitle() + "\", body \"" + w.getBody() + "\", action \"" + w.getCallToAction()
                    + "\", entity " + (w.getEntity() == null ? "none" : w.getEntity().getAdId() + " "
                    + w.getEntity().getAdName()));
        }

        @Override
        public void onError(String errorMsg) {
            System.out.println("  slot " + slotId + " error: " + errorMsg);
        }

        @Override
        public void onStatus(String status) {
            System.out.println("  slot " + slotId + " status: " + status);
        }
    }
}
