package com.lorvaria.chargelock.switcher.toggle;

import android.os.Message;
import com.lorvaria.chargelock.switcher.fullscreen.FullScreenHelper;

public abstract class ToggleHandler implements SwitcherController {
    /** Posts this toggle's type and current state to the full-screen switcher. */
    @Override
    public final void notifyChanged() {
        // Type and state are read when the message is built, so the receiver sees the state at
        // notification time.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.arg1 = getType();
        msg.arg2 = getState();
        FullScreenHelper.getInstance().sendMessage(1, msg);
    }

    /** Reports the current state, so the cell shows it from the start. */
    @Override
    public void init() {
        notifyChanged();
    }

    /** The new state is reported at once too; the state broadcasts report later changes. */
    @Override
    public void click() {
        toggle();
        notifyChanged();
    }

    @Override
    public void longPress() {
        openSettings();
    }

    /**
     * Subclasses override this; the base value is 0.
     */
    public int getState() {
        return 0;
    }
}
