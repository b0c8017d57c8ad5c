package com.duapps.ad.entity.a;

import android.view.View;

/**
 * Stand-in for the DU ad SDK (not rebuilt): the network ad behind a native ad; a(view) registers the view, b() unregisters it,
 * k() destroys the ad.
 */
public interface a {
    void a(View view);

    void b();

    void k();
}
