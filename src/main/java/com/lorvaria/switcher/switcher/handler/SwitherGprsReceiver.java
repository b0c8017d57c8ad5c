/*
 * Passes every broadcast it receives, without filtering, to handleIntent on the GprsToggle
 * instance obtained with the receiving context.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SwitherGprsReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        GprsToggle.getInstance(context).handleIntent(intent);
    }
}
