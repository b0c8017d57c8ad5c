/*
 * Applies switch-state updates, posted as messages, to the item views of a SwicherContainer. A
 * message with what 1 carries a mode in arg1 and a key in arg2. The first child whose SwitchState
 * has that mode gets the key and is refreshed. A destroyed container ignores every message.
 */
package com.lorvaria.chargelock.switcher.fullscreen;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaria.chargelock.switcher.SwitchState;

final class ContainerHandler extends Handler {
    private SwicherContainer container;

    ContainerHandler(SwicherContainer container) {
        this.container = container;
    }

    @Override
    public final void handleMessage(Message msg) {
        // destroy() sets this flag, so messages still queued after teardown touch no released
        // views.
        if (container.destroyed) {
            return;
        }
        switch (msg.what) {
            case 1:
                int type = msg.arg1;
                int value = msg.arg2;
                for (int i = 0; i < container.getChildCount(); ++i) {
                    View child = container.getChildAt(i);
                    if (child instanceof SwitcherItemView) {
                        SwitcherItemView switcherItemView = (SwitcherItemView) child;
                        SwitchState state = switcherItemView.getItem();
                        if (state.getMode() == type) {
                            if (state.getCurrentKey() != value) {
                                state.setCurrentKey(value);
                                switcherItemView.refresh();
                            }
                            break;
                        }
                    }
                }
        }
    }
}
