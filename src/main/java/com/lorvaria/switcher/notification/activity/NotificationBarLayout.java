/*
 * Inflates the settings screen layout and keeps references to its action bar, grid, config layout
 * and preview bar for the activity and the message handler. The getters return null before inflate
 * and after release.
 */
package com.lorvaria.switcher.notification.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.notification.View.NotificationBarView;
import com.lorvaria.switcher.view.CommonActionBar;

public final class NotificationBarLayout {
	private CommonActionBar actionBar;
	private ViewGroup root;
	private RecyclerView recyclerView;
	private LinearLayout layout;
	private NotificationBarView barView;

	/**
	 * Must run before any getter. With no parent given, the root comes back unattached, ready for
	 * setContentView.
	 */
	public final View inflate(LayoutInflater inflater) {
		root = (ViewGroup) inflater.inflate(R.layout.activity_notification_bar,
				null);
		actionBar = (CommonActionBar) root.findViewById(R.id.actionbar);
		recyclerView = (RecyclerView) root.findViewById(R.id.setting_rv);
		layout = (LinearLayout) root.findViewById(R.id.config_layout);
		barView = (NotificationBarView) root.findViewById(R.id.notification_bar_view);
		return root;
	}

	public final CommonActionBar getActionBar() {
		return actionBar;
	}

	public final RecyclerView getRecyclerView() {
		return recyclerView;
	}

	public final LinearLayout getLayout() {
		return layout;
	}

	public final NotificationBarView getBarView() {
		return barView;
	}
	
	/**
	 * Lets the action bar release its views, then drops every reference so this holder no longer
	 * keeps the view tree.
	 */
	public final void release(){
		if(actionBar != null){
			actionBar.releaseViews();
			actionBar = null;
		}
		if(root != null){
			root = null;
		}
		if(recyclerView != null){
			recyclerView = null;
		}
		if(layout != null){
			layout = null;
		}
		if(barView != null){
			barView = null;
		}
	}
}
