/*
 * Applies messages from the notification data layer and the config layer to the activity's views.
 * The handler is built in onCreate with the no-argument constructor, so it processes messages on
 * the main thread. Item-list messages refresh each item's live switch state, then feed both the
 * grid adapter and the preview bar. Config messages set the on/off look and allow or block
 * interaction. State messages update one switch in the bar and in the manager's cache.
 */
package com.lorvaria.switcher.notification.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.config.model.ConfigInfo;
import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.notification.data.NotificationItemManager;
import com.lorvaria.switcher.switcher.handler.SwitchStateQuery;
import com.lorvaria.switcher.view.CommonActionBar;

import java.util.ArrayList;
import java.util.Iterator;

final class MessageHandler extends Handler {

	private NotificationBarActivity owner;

	MessageHandler(NotificationBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 20100:// item list changed
			if (msg.obj == null) {
				break;
			}
			ArrayList<NotificationItem> items = (ArrayList<NotificationItem>) msg.obj;
			Iterator<NotificationItem> iterator = items.iterator();
			while (iterator.hasNext()) {
				NotificationItem item = iterator.next();
				// Type 13 items keep whatever state they already carry. Every other item gets its
				// current state from SwitchStateQuery before being shown.
				if (item.getType() == 13) {
					continue;
				}
				item.setState(SwitchStateQuery.getSwitchItem(owner.context, item.getType()).getState());
			}
			// The adapter copies the list into its own, so the adapter and the bar view hold
			// different list objects over the same item objects.
			if (items != null && owner.adapter != null) {
				owner.adapter.setItems(items);
				owner.adapter.notifyDataSetChanged();
			}
			owner.showItems(items);
			break;
		case 20200:// item list reloaded from the database
			// Processed the same way as 20100, for the list RefreshTask sends right after reading
			// the database.
			ArrayList<NotificationItem> items2 = (ArrayList<NotificationItem>) msg.obj;
			Iterator<NotificationItem> iterator2 = items2.iterator();
			while (iterator2.hasNext()) {
				NotificationItem item = iterator2.next();
				if (item.getType() == 13) {
					continue;
				}
				item.setState(SwitchStateQuery.getSwitchItem(owner.context, item.getType()).getState());
			}
			if (items2 != null && owner.adapter != null) {
				owner.adapter.setItems(items2);
				owner.adapter.notifyDataSetChanged();
			}
			owner.showItems(items2);
			break;
		case 10101:
		case 10201:// switch config received
			// The received ConfigInfo replaces the activity's, so later ActionBarClickListener
			// taps toggle and save this instance.
			owner.switchState = (ConfigInfo) msg.obj;
			boolean enabled = owner.switchState.isEnabled();
			if (owner.layoutHolder != null) {
				LinearLayout layout = owner.layoutHolder.getLayout();
				CommonActionBar actionBar = owner.layoutHolder.getActionBar();
				if (enabled) {
					actionBar.getActionIcon().setImageResource(R.drawable.actionbar_switch_on);
					layout.setAlpha(1f);
				} else {
					actionBar.getActionIcon().setImageResource(R.drawable.actionbar_switch_off);
					layout.setAlpha(0.5f);
				}
			}

			if (owner.adapter != null) {
				// While disabled, ItemClickListener ignores taps and the preview bar is made
				// unclickable.
				owner.adapter.setEnabled(enabled);
			}
			if (owner.barView != null) {
				owner.barView.setClickEnabled(enabled);
			}
			break;
		case 1:// a switch changed its state
			// arg1 carries the switch type and arg2 its new state.
			int type = msg.arg1;
			int state = msg.arg2;
			if (owner.barView != null) {
				owner.barView.updateState(type, state);
			}
			// The manager's cache is updated too, and SetStateTask then broadcasts a 20100 list
			// built from that cache.
			NotificationItemManager.getInstance(owner.context).setItemState(type, state);
			break;
		default:
			super.handleMessage(msg);
			break;
		}
	}
}
