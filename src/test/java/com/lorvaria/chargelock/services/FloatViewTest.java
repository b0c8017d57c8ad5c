/*
 * Starts FloatViewService with an intent_cleanMem extra and checks the window it adds: a
 * LockScreenAdView2 showing the memory freed, its share, and the icon ad taken from
 * LockScreenManager, or a low-memory text when nothing was freed. Closing it by the close button
 * or by the back key fades the view out, unregisters the ad and removes the window. windows is the
 * shadow window manager in which the added view is looked up.
 */
package com.lorvaria.chargelock.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvaria.chargelock.ChargeLockTestSupport;
import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.chargelock.view.LockScreenAdView2;
import com.rentetec.common.adsdk.a.b.AdWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** The float view after a clean: memory freed, the icon ad, fade-out and removal. */
@RunWith(RobolectricTestRunner.class)
public class FloatViewTest {
    private Application app;
    private ShadowWindowManagerImpl windows;
    private FloatViewService service;
    /**
     * Records the test ad's register and unregister calls in order, to check that each happens
     * once.
     */
    private final List<String> adCalls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = ChargeLockTestSupport.init();
        windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
    }

    private LockScreenAdView2 show(int cleanMem) {
        Intent intent = new Intent(app, FloatViewService.class).putExtra("intent_cleanMem", cleanMem);
        // Kept like the system keeps a running service; the dispatcher holds its handler weakly.
        service = Robolectric.buildService(FloatViewService.class, intent).create().startCommand(0, 1).get();
        // The view is added after a delay; 400 ms is waited, and then exactly one window must
        // exist.
        ChargeLockTestSupport.idleFor(400);
        assertEquals(1, windows.getViews().size());
        return (LockScreenAdView2) windows.getViews().get(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMemoryFreedAndTheIconAdThenFadesOutOnClose() {
        AdWrapper ad = new AdWrapper() {
            @Override
            public void registerView(View userView) {
                adCalls.add("register");
            }

            @Override
            public void unregisterView() {
                adCalls.add("unregister");
            }
        };
        ad.setTitle("Ad title");
        ad.setCallToAction("Install");
        LockScreenManager.getInstance().setIconAd(ad);

        // 512 MB freed with 1536 MB free now: 512 * 100 / 2048 = 25 %.
        LockScreenAdView2 view = show(512);
        assertEquals("512MB", text(view, R.id.memory_text));
        assertEquals("25%", text(view, R.id.ram_percent_text));
        assertEquals("Ad title", text(view, R.id.ad_title));
        // The ad is registered with the shown view once, and not unregistered while the view is
        // showing.
        assertEquals("[register]", adCalls.toString());
        // After the ad is shown, the manager no longer holds it.
        assertNull(LockScreenManager.getInstance().getIconAd());

        view.findViewById(R.id.ad_close_btn).performClick();
        // 600 ms covers the fade: alpha ends at 0, the ad is unregistered, and the window is
        // removed.
        ChargeLockTestSupport.idleFor(600);
        assertEquals(0f, view.getAlpha(), 0.01f);
        assertEquals("[register, unregister]", adCalls.toString());
        assertTrue(windows.getViews().isEmpty());
    }

    @Test
    public void backKeyFadesOutAndNoFreedMemoryShowsTheLowMemoryText() {
        // With 0 MB freed, the low-memory text is shown.
        LockScreenAdView2 view = show(0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ram_low_text).getVisibility());
        // Only an ACTION_UP back event is sent; that alone must start the fade and the removal.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ChargeLockTestSupport.idleFor(600);
        assertTrue(windows.getViews().isEmpty());
    }
}
