/*
 * Shows one switch item as a white-labelled icon and passes touches to the item's handler: a tap
 * toggles it and a long press opens its settings. bindToggle must run before showToggle or any
 * click, because both read the fields it sets.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.content.Context;
import android.view.View;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.switcher.SwitcherItem;
import com.lorvaria.switcher.switcher.handler.SwitchItem;
import com.lorvaria.switcher.switcher.handler.SwitchStateQuery;
import com.lorvaria.switcher.view.LabeledIconImageView;

public final class ToggleItemView extends LabeledIconImageView
    implements View.OnClickListener, View.OnLongClickListener {
  private SwitchItem toggleHandler;
  private SwitcherItem toggle;

  public ToggleItemView(Context context) {
    super(context);
    context = context.getApplicationContext();

    setTextColorWhite();
    setTextSize(this.getResources().getDimensionPixelSize(R.dimen.toggle_label_size));
    setTextGap(this.getResources().getDimensionPixelSize(R.dimen.toggle_text_gap));
    setOnClickListener(this);
    setOnLongClickListener(this);
  }

  /**
   * Outside the layout editor, the handler is looked up by the item's id and told to publish its
   * current state at once, so listeners receive it as soon as the view is bound.
   */
  final void bindToggle(SwitcherItem toggle) {
    this.toggle = toggle;
    if (!isInEditMode()) {
      toggleHandler = SwitchStateQuery.getSwitchItem(getContext(), toggle.getId());
      toggleHandler.notifyStateChanged();
    }

    showToggle();
  }

  final void showToggle() {
    setText(toggle.getName());
    setImageResource(toggle.getIconRes());
  }

  final SwitcherItem getToggle() {
    return toggle;
  }

  @Override public final void onClick(View v) {
    toggleHandler.toggle();
  }

  /**
   * Returning true consumes the long press, so no click, and therefore no toggle, follows it.
   */
  @Override public final boolean onLongClick(View v) {
    toggleHandler.openSettings();
    return true;
  }
}
