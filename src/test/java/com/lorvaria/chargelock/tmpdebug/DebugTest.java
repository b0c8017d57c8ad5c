package com.lorvaria.chargelock.tmpdebug;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import com.lorvaria.chargelock.ChargeLockTestSupport;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {
    @Test
    public void t() throws Exception {
        Application app = ChargeLockTestSupport.init();
        System.out.println("ICON " + android.support.constraint.solver.widgets.f.a(app, app.getPackageName()));
        final boolean[] done = {false};
        ImageLoader.getInstance().loadImage("application_icon://" + app.getPackageName(), new SimpleImageLoadingListener() {
            public void onLoadingFailed(String u, View v, FailReason r) { System.out.println("FAIL " + r.getType() + " " + r.getCause()); if (r.getCause()!=null) r.getCause().printStackTrace(System.out); done[0]=true; }
            public void onLoadingComplete(String u, View v, Bitmap b) { System.out.println("OK " + b); done[0]=true; }
        });
        try { ChargeLockTestSupport.waitFor(() -> done[0]); } catch (AssertionError e) { System.out.println("TIMEOUT"); }
    }
}
