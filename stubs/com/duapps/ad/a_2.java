package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK (not rebuilt): a load error; b() is its message.
 */
public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
