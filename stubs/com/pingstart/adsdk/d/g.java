package com.pingstart.adsdk.d;

import android.view.View;

/**
 * Stand-in for the PingStart ad SDK (not rebuilt): a native ad; a(view) registers the view for
 * clicks, b() unregisters it.
 */
public class g {
    private View view;

    public void a(View view) {
        this.view = view;
    }

    public void b() {
        view = null;
    }
}
