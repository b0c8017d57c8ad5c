/*
 * Flashlight item backed by the shared CameraTorch. When the device reports a camera flash, toggle
 * turns the torch on or off and stores the outcome in enabled, which getState reports. Without a
 * flash, it opens the full-screen white LightActivity instead. Each toggle ends with a state
 * notice.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.Context;
import android.content.Intent;

class FlashlightToggle extends BaseSwitchItem {
  private static FlashlightToggle instance;
  private Context context;
  private boolean enabled;

  private FlashlightToggle(Context context) {
    this.context = context;
  }

  public static synchronized FlashlightToggle getInstance(Context context) {
    if (instance == null) {
      synchronized (FlashlightToggle.class) {
        if (instance == null) {
          instance = new FlashlightToggle(context);
        }
      }
    }
    return instance;
  }

  @Override public final void toggle() {
    if (context != null) {
      boolean hasFlashFeature = CameraTorch.hasFlashFeature(context);
      //noinspection ConstantConditions
      if (hasFlashFeature) {
        if (CameraTorch.getInstance().isTorchOn()) {
          CameraTorch.getInstance().turnOffTorch();
          // Turning off reports off whatever CameraTorch returns; the next toggle decides by
          // isTorchOn().
          this.enabled = false;
        } else {
          // enabled becomes true only if turnOnTorch succeeds; a camera without torch mode, for
          // example, leaves it false, so the state stays 0.
          this.enabled = CameraTorch.getInstance().turnOnTorch();
        }
      } else if (context != null) {
        Intent intent = new Intent(context, LightActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
      notifyStateChanged();
    }
  }

  @Override public final int getState() {
    return enabled ? 1 : 0;
  }

  @Override public final int getItemId() {
    return 9;
  }

  @Override public final void openSettings() {

  }
}
