/*
 * Applies state updates to the full-screen toggle grid on the thread of this Handler's Looper. A
 * type 1 message carries a switcher id in arg1 and its new state in arg2; the handler scans the
 * container's children for the ToggleItemView bound to that id, stops at the first match, and
 * redraws it only when the state actually changed.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaria.switcher.switcher.SwitcherItem;

final class ContainerHandler extends Handler {
    private SwicherContainer container;

    ContainerHandler(SwicherContainer container) {
        this.container = container;
    }

    @Override
    public final void handleMessage(Message msg) {

        // Once SwicherContainer.release has set released, every message is dropped.
        if(!container.released){
            switch (msg.what){
                case 1:
                    int msgType = msg.arg1;
                    int state = msg.arg2;
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View v = container.getChildAt(i);
                        if (v instanceof ToggleItemView) {
                            ToggleItemView itemView = (ToggleItemView) v;
                            SwitcherItem toggle = itemView.getToggle();
                            if (toggle.getId() == msgType) {
                                if(toggle.getState() != state){
                                    toggle.setState(state);
                                    itemView.showToggle();
                                }
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }
}
