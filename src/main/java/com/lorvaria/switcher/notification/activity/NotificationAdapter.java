/*
 * Backs the settings grid with one tile per NotificationItem, showing its icon, its name and
 * whether it is placed in the bar. The list and the enabled flag are package-visible because
 * ItemClickListener reads and edits them directly and MessageHandler replaces them. Each bind
 * attaches a listener tied to that tile's item.
 */
package com.lorvaria.switcher.notification.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.util.DrawableUtils;

import java.util.ArrayList;

public final class NotificationAdapter extends RecyclerView.Adapter {

	Context context;
	/**
	 * Replaced wholesale by setItems, while ItemClickListener mutates its elements in place.
	 */
	ArrayList<NotificationItem> items;
	/**
	 * Starts true and is set from the config by MessageHandler. ItemClickListener ignores taps
	 * while it is false.
	 */
	boolean enabled = true;

	public NotificationAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<NotificationItem>();
	}

	/**
	 * Recounts the items whose select state is 1 on every call. Five or more means full, which is
	 * the bar's limit.
	 */
	public final boolean isSelectionFull() {
		boolean full = false;
		int selectCount = 0;
		for (int i = 0; i < items.size(); i++) {
			NotificationItem item = items.get(i);
			if (item.getSelectState() == 1) {
				selectCount = selectCount + 1;
			}
		}
		if (selectCount >= 5) {
			full = true;
		}
		return full;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final int getItemCount() {
		return this.items == null ? 0 : this.items.size();
	}

	/**
	 * Copies the given elements into a fresh list, so later adds or removals on the caller's list
	 * don't reach the grid, though the item objects are shared. The grid only redraws after
	 * notifyDataSetChanged, as MessageHandler calls next.
	 */
	public final void setItems(ArrayList<NotificationItem> items) {
		if (this.items != null) {
			ArrayList<NotificationItem> newItems = new ArrayList<NotificationItem>();
			newItems.addAll(items);
			this.items.clear();
			this.items = newItems;
		}
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int childAdapterPosition) {
		final ItemViewHolder viewHolder = (ItemViewHolder) holder;
		NotificationItem item = items.get(childAdapterPosition);
		// The off icon is the default. Later checks override it for types 4, 10 and 14 (seeded as
		// Ringing, Display and Lock Screen), so the last matching assignment wins.
		viewHolder.icon.setImageResource(item.getIconDrawableOff());
		if(item.getType() == 4){
			viewHolder.icon.setImageResource(item.getIconDrawableOn());
		}
		if(item.getType() == 10){
			viewHolder.icon.setImageResource(R.drawable.notification_display_default);
		}
		if(item.getType() == 14){
			Drawable drawable = ContextCompat.getDrawable(context, R.drawable.notification_lock_screen_default);
			// The lock-screen drawable is tinted grey #999999 before display.
			viewHolder.icon.setImageDrawable(DrawableUtils.tintDrawable(drawable, Color.parseColor("#999999")));
		}
		viewHolder.label.setText(item.getName());
		if (item.getSelectState() == 1) {
			viewHolder.stateIcon.setImageResource(R.drawable.notification_select);
			viewHolder.container.setBackgroundResource(R.drawable.notification_selected);
		} else if (item.getSelectState() == 0) {
			viewHolder.stateIcon.setImageResource(R.drawable.notification_deselect);
			viewHolder.container.setBackgroundResource(R.drawable.notification_unselected);
		}
		// A new listener is made on every bind so it refers to the item now at this position,
		// since view holders are recycled.
		viewHolder.container.setOnClickListener(new ItemClickListener(this, item));
	}

	final class ItemViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout container;
		ImageView icon;
		ImageView stateIcon;
		TextView label;

		public ItemViewHolder(View view) {
			super(view);
			container = (RelativeLayout) view.findViewById(R.id.item_layout);
			icon = (ImageView) view.findViewById(R.id.icon);
			stateIcon = (ImageView) view.findViewById(R.id.icon_select_state);
			label = (TextView) view.findViewById(R.id.label);
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false because RecyclerView attaches item views itself.
		View view = LayoutInflater.from(context).inflate(R.layout.item_notification_setting_grid, parent, false);
		ItemViewHolder viewHolder = new ItemViewHolder(view);
		return viewHolder;
	}

}
