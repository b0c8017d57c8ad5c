/*
 * Toggles the screen's master switch when the action-bar icon is tapped. It flips the icon and the
 * config layout's opacity, then updates the activity's shared ConfigInfo and saves it through
 * ConfigManager.
 */
package com.lorvaria.switcher.notification.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.config.ConfigManager;
import com.lorvaria.switcher.view.CommonActionBar;

final class ActionBarClickListener implements View.OnClickListener {
	private NotificationBarActivity owner;
	private CommonActionBar actionBar;
	private LinearLayout layout;

	ActionBarClickListener(NotificationBarActivity owner, CommonActionBar actionBar, LinearLayout layout) {
		this.owner = owner;
		this.actionBar = actionBar;
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		// The branch follows the current ConfigInfo state, so each tap inverts it, and 0.5 alpha
		// dims the layout while off. The adapter's enabled flag and the bar's clickability are
		// only changed in MessageHandler's config case, not here.
		if (!owner.isSwitchOn()) {
			actionBar.getActionIcon().setImageResource(R.drawable.actionbar_switch_on);
			layout.setAlpha(1f);
			owner.switchState.setEnabled(true);
			ConfigManager.getInstance(owner.context).saveConfig(owner.switchState);
		} else {
			actionBar.getActionIcon().setImageResource(R.drawable.actionbar_switch_off);
			layout.setAlpha(0.5f);
			owner.switchState.setEnabled(false);
			ConfigManager.getInstance(owner.context).saveConfig(owner.switchState);
		}
	}
}
