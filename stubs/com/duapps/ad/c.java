package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK (not rebuilt): listener of a native ad; a(ad) loaded, a(error) failed.
 */
public interface c {
    void a(d ad);

    void onClick(d ad);

    void a(a_2 error);
}
