/*
 * Hosts the notification-bar settings screen: a master switch in the action bar, a four-column
 * grid for choosing bar switches, and a preview bar. At creation it registers a MessageHandler
 * with FullScreenDispatcher under key 1 and with ConfigManager. It shows the database's items at
 * once, then asks both layers for fresh data, which returns as handler messages. Fields are
 * package-visible so the handler and listeners can update them, and onDestroy unregisters the
 * handler and releases the views.
 */
package com.lorvaria.switcher.notification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.appsflyer.AppsFlyerLib;
import com.lorvaria.switcher.R;
import com.lorvaria.switcher.application.SwitcherApplication;
import com.lorvaria.switcher.appwall.OfferWallProxyActivity;
import com.lorvaria.switcher.base.activity.BaseActivity;
import com.lorvaria.switcher.config.ConfigManager;
import com.lorvaria.switcher.config.model.ConfigInfo;
import com.lorvaria.switcher.notification.View.NotificationBarView;
import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.notification.data.NotificationItemManager;
import com.lorvaria.switcher.notification.data.NotificationStore;
import com.lorvaria.switcher.switcher.fullscreen.FullScreenDispatcher;
import com.lorvaria.switcher.version.VersionManager;
import com.lorvaria.switcher.view.CommonActionBar;
import com.google.android.gms.analytics.i;
import com.google.android.gms.analytics.k;
import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NotificationBarActivity extends BaseActivity {

	NotificationAdapter adapter;
	NotificationBarView barView;
	NotificationBarLayout layoutHolder;
	/**
	 * Holds a default ConfigInfo until a config message replaces it. isSwitchOn and the action-bar
	 * listener read this field.
	 */
	ConfigInfo switchState = new ConfigInfo();
	Context context;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context, not the activity, is what gets passed to the singletons, the
		// store and the adapter.
		context = this.getApplicationContext();
		layoutHolder = new NotificationBarLayout();
		View contentView = layoutHolder.inflate(getLayoutInflater());
		setContentView(contentView);
		// The handler exists and is registered before the requestConfig and refresh calls below.
		// Key 1 is the same key the data tasks dispatch on.
		this.handler = new MessageHandler(this);
		FullScreenDispatcher.getInstance().addListener(1, this.handler);
		ConfigManager.getInstance(context).addHandler(this.handler);
		this.barView = layoutHolder.getBarView();
		if (layoutHolder != null)
		{
			final LinearLayout layout = layoutHolder.getLayout();
			final CommonActionBar actionBar = layoutHolder.getActionBar();
			actionBar.getActionText().setVisibility(View.VISIBLE);
			actionBar.getActionText().setText(getString(R.string.notification_activity_title));
			actionBar.getIcon().setVisibility(View.GONE);
			actionBar.getTitle().setVisibility(View.GONE);
			actionBar.getActionIcon().setVisibility(View.VISIBLE);
			actionBar.getActionIcon().setOnClickListener(new ActionBarClickListener(this, actionBar, layout));
		}
		// This synchronous read on the main thread gives the grid content before the manager's
		// asynchronous refresh reports back.
		NotificationStore store = new NotificationStore(context);
		ArrayList<NotificationItem> items = store.loadItems();
		RecyclerView recyclerView = layoutHolder.getRecyclerView();
		adapter = new NotificationAdapter(context);
		adapter.setItems(items);
		// Four columns, scrolling vertically.
		StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		ConfigManager.getInstance(context).requestConfig();
		// Without a forced reload, the singleton rereads the database only when its cache is
		// empty. In that case it broadcasts 20200 and then 20100; otherwise it broadcasts just
		// 20100.
		NotificationItemManager.getInstance(context).refresh(false);

		com.rentetec.common.adsdk.AdSdkManager.getInstance(context).setPhead(DataHolder.Utils.buildPhead(context));


		// Any exception from building the header or reporting the entry event is caught and
		// printed, so onCreate carries on.
		try {
			Context c = SwitcherApplication.getAppContext();
			if (null != c) {
				JSONObject headJsonObj = DataHolder.Utils.buildPhead(c);
				com.rentetec.common.statistics.StatisticsManager.getInstance(c).uploadEvent("enter_main_activity", null, headJsonObj);
				Map<String, Object> eventValues = new HashMap<String, Object>();
				eventValues.put("key_phead", headJsonObj);
				AppsFlyerLib.getInstance().trackEvent(c, "enter_main_activity", eventValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


		// Runs only while VersionManager reports a first load. It broadcasts a launcher shortcut
		// request whose intent opens OfferWallProxyActivity in a new task, then marks the first
		// load done.
		if (VersionManager.getInstance(context).isFirstLoad()) {
			Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortcutIntent.putExtra("duplicate", false);
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
					context.getResources().getString(R.string.app_name_shortcut_name));
			Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context,
					R.drawable.shortcut_offerwall);
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);

			Intent launcherIntent = new Intent("com.switcher.offwall");
			launcherIntent.setClass(context, OfferWallProxyActivity.class);
			launcherIntent.addCategory(Intent.CATEGORY_DEFAULT);
			launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent);
			context.sendBroadcast(shortcutIntent);

			VersionManager.getInstance(context).markFirstLoadDone();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		String clazz = getClass().getName();
		k tracker = DataHolder.Utils.getTracker(getApplicationContext());
		tracker.a("&cd", clazz);
		tracker.a(new i().a());
	}

	public final boolean isSwitchOn() {
		return switchState.isEnabled();
	}

	/**
	 * Pushes the list to the preview bar and redraws it. It does nothing when the list is null or
	 * after onDestroy has cleared layoutHolder.
	 */
	public final void showItems(ArrayList<NotificationItem> items) {
		if (items == null || layoutHolder == null) {
			return;
		}
		NotificationBarView notificationBar = layoutHolder.getBarView();
		notificationBar.setItems(items);
		notificationBar.refresh();
	}
	@Override
	protected void onDestroy() {
		// After this, getters on the layout holder would return null; layoutHolder is nulled so
		// handlers skip it. The handler leaves both senders and drops its queued messages, so no
		// later message reaches the released bar.
		super.onDestroy();
		FullScreenDispatcher.getInstance().removeListener(1, this.handler);
		ConfigManager.getInstance(context).removeHandler(this.handler);
		this.handler.removeCallbacksAndMessages(null);
		if (layoutHolder != null) {
			layoutHolder.release();
			layoutHolder = null;
		}
		if (barView != null) {
			barView.release();
		}
	}
	
}
