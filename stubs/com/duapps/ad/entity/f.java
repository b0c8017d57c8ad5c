package com.duapps.ad.entity;

import android.view.View;

/**
 * Stand-in for the DU ad SDK (not rebuilt): a network ad whose a() gives its ad data (c = the ad's id).
 */
public final class f implements com.duapps.ad.entity.a.a {
    private final Data data = new Data();
    private View view;

    public f(String id) {
        data.c = id;
    }

    public final Data a() {
        return data;
    }

    @Override
    public final void a(View view) {
        this.view = view;
    }

    @Override
    public final void b() {
        view = null;
    }

    @Override
    public final void k() {
        view = null;
    }

    public static final class Data {
        public String c;
    }
}
