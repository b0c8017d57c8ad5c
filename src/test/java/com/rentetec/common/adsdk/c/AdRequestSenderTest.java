/*
 * Checks AdRequestSender against a local HTTP server. The request must be a POST whose JSON body
 * carries the phead and the control version, and the server's JSON answer must reach the success
 * callback. cancelAll must keep a queued request from calling back at all. Callbacks come through
 * the main looper, so each test sleeps and idles it in a loop until an answer appears or the wait
 * runs out.
 */
package com.rentetec.common.adsdk.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.data.DataHolder;
import com.rentetec.common.adsdk.AdSdkManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The control request goes to the URL its caller gives, here a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRequestSenderTest {
    private HttpServer server;
    /**
     * Holds the method and body of the last request; the server's thread writes it and the test
     * thread reads it.
     */
    private final AtomicReference<String> received = new AtomicReference<>();
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and url is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/control", exchange -> {
            // Stored as "METHOD body" so that one string carries both values for the asserts.
            received.set(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = "{\"groups\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/control";
    }

    @After
    public void stopServer() {
        // A delay of zero stops the server at once after each test.
        server.stop(0);
    }

    @Test
    public void postsPheadAndControlVersionAndDeliversTheAnswer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The phead is built from the application context and stored on the manager, then read
        // back as the request body's phead.
        AdSdkManager.getInstance(context).setPhead(DataHolder.Utils.buildPhead(context));
        AtomicReference<JSONObject> answer = new AtomicReference<>();

        new AdRequestSender(context).sendRequest(url, AdSdkManager.getInstance(context).getPhead(), 4,
                answer::set, error -> fail(error.toString()));
        // Polls for up to 500 × 10 ms, about 5 s. Idling the main looper runs the callback that
        // was posted there.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("{\"groups\":[]}", answer.get().toString());
        assertTrue(received.get().startsWith("POST "));
        // Drops "POST " (5 characters) so the rest parses as the JSON body.
        JSONObject body = new JSONObject(received.get().substring(5));
        assertEquals(4, body.getInt("control_version"));
        assertEquals(context.getPackageName(), body.getJSONObject("phead").getString("pkg"));
    }

    @Test
    public void cancelAllDropsQueuedRequests() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<Object> result = new AtomicReference<>();
        AdRequestSender sender = new AdRequestSender(context);

        // Both callbacks write result, so any delivery, success or error, would make it non-null.
        sender.sendRequest(url, new JSONObject(), 0, result::set, result::set);
        sender.cancelAll();
        // Waits about 50 × 10 ms, idling the main looper each time so a delivered callback would
        // run.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(result.get());
    }

    /**
     * Throws AssertionError so that a call from the error callback fails the test.
     */
    private static void fail(String message) {
        throw new AssertionError(message);
    }
}
