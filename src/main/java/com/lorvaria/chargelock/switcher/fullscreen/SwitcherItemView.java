/*
 * Shows one toggle as an icon with a text label and forwards taps and long presses to a
 * SwitcherController made for the toggle's mode. bindItem must run before any click or release,
 * because it stores the SwitchState and creates the controller. refresh redraws the label and
 * image from that state. release hands cleanup to both the controller and the state.
 */
package com.lorvaria.chargelock.switcher.fullscreen;

import android.content.Context;
import android.view.View;

import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.switcher.SwitchState;
import com.lorvaria.chargelock.switcher.icon.BadgeIconView;
import com.lorvaria.chargelock.switcher.toggle.SwitcherController;
import com.lorvaria.chargelock.switcher.toggle.ToggleFactory;

public final class SwitcherItemView extends BadgeIconView implements View.OnClickListener, View.OnLongClickListener {

    private SwitcherController controller;
    private SwitchState item;

    public SwitcherItemView(Context context) {
        super(context);
        init();
        initMetrics();
        setTextSize(getResources().getDimensionPixelSize(R.dimen.lockersdk_switch_item_text_size));
        setIconSize(getResources().getDimensionPixelSize(R.dimen.lockersdk_switch_item_img_size));
        setTextPadding(getResources().getDimensionPixelSize(R.dimen.lockersdk_switch_item_text_image_padding));
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    final void bindItem(SwitchState item) {
        this.item = item;
        // In a layout editor preview no controller is created, so only the label and image are
        // shown.
        if (!isInEditMode()) {
            controller = ToggleFactory.create(getContext(), item.getMode());
            controller.init();
        }
        refresh();
    }

    final void refresh() {
        setText(item.getLabel());
        setImageResource(item.getCurrentValue());
    }

    final SwitchState getItem() {
        return item;
    }

    @Override
    public final void onClick(View v) {
        controller.click();
    }

    @Override
    public final boolean onLongClick(View v) {
        controller.longPress();
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    final void release() {
        controller.release();
        item.clearValues();
    }
}
