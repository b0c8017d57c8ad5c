package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duapps.ad.entity.f;

/**
 * Stand-in for the DU ad SDK (not rebuilt): a native ad of a placement. b() loads it and answers later on the main looper with a plain
 * ad made from the placement id; a() tells whether it is loaded; d() title, e() text, f() icon URL,
 * g() image URL, h() call to action, i() the network ad.
 */
public class d {
    private final int pid;
    private c listener;
    private boolean loaded;
    private f ad;

    public d(Context context, int pid) {
        this.pid = pid;
    }

    public void a(c listener) {
        this.listener = listener;
    }

    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ad = new f(String.valueOf(pid));
                loaded = true;
                if (listener != null) {
                    listener.a(d.this);
                }
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public String d() {
        return "DU ad " + pid;
    }

    public String e() {
        return "Plain stand-in ad for placement " + pid;
    }

    public String f() {
        return null;
    }

    public String g() {
        return null;
    }

    public String h() {
        return "Open";
    }

    public com.duapps.ad.entity.a.a i() {
        return ad;
    }
}
