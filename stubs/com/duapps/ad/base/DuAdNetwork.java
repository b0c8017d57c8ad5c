package com.duapps.ad.base;

import android.content.Context;

/**
 * Stand-in for the DU ad SDK (not rebuilt): a(context, config) sets the network up once per process.
 */
public final class DuAdNetwork {
    private DuAdNetwork() {
    }

    public static void a(Context context, String config) {
    }
}
