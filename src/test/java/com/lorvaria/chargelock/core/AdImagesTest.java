package com.lorvaria.chargelock.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.lorvaria.chargelock.ChargeLockTestSupport;
import com.lorvaria.chargelock.ad.NativeAdBitmapHolder;
import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.image.ImageFileNameGenerator;
import com.rentetec.common.adsdk.a.b.AdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Ad images are loaded into the bitmap holder; application_icon URIs decode to app icons. */
@RunWith(RobolectricTestRunner.class)
public class AdImagesTest {

    @Test
    public void bannerAdImagesLoadIntoTheHolder() throws Exception {
        Application app = ChargeLockTestSupport.init();
        // Robolectric's package manager has no icons unless given one.
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(Color.RED));
        // Two colours let the pixel checks tell the images apart: red for this package (the cover)
        // and blue for the other package (the icon).
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.other", new ColorDrawable(Color.BLUE));
        final List<Integer> events = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                events.add(msg.what);
            }
        };
        // Registered before setBannerAd so that the message sent after loading is captured; events
        // keeps only each message's what.
        LockScreenCallBackManager.getInstance().addHandler(150000, handler);
        AdWrapper ad = new AdWrapper() {
            @Override
            public void registerView(View userView) {
            }

            @Override
            public void unregisterView() {
            }
        };
        ad.setCoverUrl("application_icon://" + app.getPackageName());
        ad.setIconUrl("application_icon://com.example.other");
        LockScreenManager.getInstance().setBannerAd(ad);
        final NativeAdBitmapHolder holder = LockScreenManager.getInstance().getAdBitmapHolder();
        // Both bitmaps must be present, because waiting for one alone could race the other's load.
        ChargeLockTestSupport.waitFor(() -> holder.getBanner() != null && holder.getIcon() != null);
        assertEquals(Color.RED, holder.getBanner().getPixel(0, 0));
        assertEquals(Color.BLUE, holder.getIcon().getPixel(0, 0));
        // Exactly one message, so loading both images yields a single notification rather than one
        // per image.
        assertEquals("[150016]", events.toString());

        // Clearing the ad drops its images.
        LockScreenManager.getInstance().setBannerAd(null);
        assertNull(holder.getBanner());
    }

    @Test
    public void cacheFileNamesKeepTheImageExtension() {
        ImageFileNameGenerator generator = new ImageFileNameGenerator();
        // Expected name: the URL's String.hashCode in decimal plus the URL's own extension; a URL
        // without an extension gets ".jpg".
        String hash = String.valueOf("http://host/a/photo.png".hashCode());
        assertEquals(hash + ".png", generator.generate("http://host/a/photo.png"));
        assertTrue(generator.generate("http://host/a/photo").endsWith(".jpg"));
    }
}
