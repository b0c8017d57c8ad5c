/*
 * Publishes a switch item's state as a pooled Message carrying what 1, the item id in arg1 and
 * getState() in arg2, sent to the full-screen dispatcher. getState defaults to 0.
 */
package com.lorvaria.switcher.switcher.handler;

import android.os.Message;

import com.lorvaria.switcher.switcher.fullscreen.FullScreenDispatcher;

public abstract class BaseSwitchItem implements SwitchItem {
  @Override
  public void notifyStateChanged() {
    Message message = Message.obtain();
    message.what = 1;
    message.arg1 = this.getItemId();
    message.arg2 = this.getState();
    FullScreenDispatcher.getInstance().dispatch(1, message);
  }

  @Override
  public int getState() {
    return 0;
  }
}
