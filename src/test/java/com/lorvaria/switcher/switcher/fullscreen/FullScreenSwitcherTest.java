/*
 * Opens SwicherFullScreenActivity with Wi-Fi off and checks its container. The container holds
 * twelve ToggleItemView tiles whose toggle ids run 1 to 12 in child order. Tapping the Wi-Fi tile
 * turns Wi-Fi on and swaps its icon. A long press opens the Wi-Fi settings screen, and the "more"
 * view starts OfferWallProxyActivity.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.SwitcherTestSupport;
import com.lorvaria.switcher.appwall.OfferWallProxyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Full-screen switcher: 4x3 grid, tap toggles and the icon follows, long press, "more". */
@RunWith(RobolectricTestRunner.class)
public class FullScreenSwitcherTest {

    @After
    public void tearDown() {
        SwitcherTestSupport.reset();
    }

    @Test
    public void gridTogglesAndMoreOpensOfferWall() {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        SwicherFullScreenActivity activity = Robolectric.buildActivity(SwicherFullScreenActivity.class).setup().get();
        SwitcherTestSupport.idle();
        SwicherContainer container = activity.findViewById(R.id.container);
        assertEquals(12, container.getChildCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(i + 1, ((ToggleItemView) container.getChildAt(i)).getToggle().getId());
        }

        // Child index 2 carries toggle id 3, the Wi-Fi type.
        ToggleItemView wifiTile = (ToggleItemView) container.getChildAt(2);
        assertEquals(R.drawable.full_wifi_off, wifiTile.getToggle().getIconRes());
        wifiTile.performClick();
        // Idling lets the state change and icon update run before the tile is read.
        SwitcherTestSupport.idle();
        assertEquals(1, wifiTile.getToggle().getState());
        assertEquals(R.drawable.full_wifi_on, wifiTile.getToggle().getIconRes());

        wifiTile.performLongClick();
        // getNextStartedActivity pops the queue, so the check below sees only the activity started
        // by "more".
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        activity.findViewById(R.id.more).performClick();
        Intent wall = shadowOf(app).getNextStartedActivity();
        assertEquals(OfferWallProxyActivity.class.getName(), wall.getComponent().getClassName());
    }
}
