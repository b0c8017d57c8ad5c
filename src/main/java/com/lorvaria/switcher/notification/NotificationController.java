/*
 * Keeps one process-wide controller that owns the RemoteViews of the ongoing switcher notification
 * and redraws it. The constructor registers a receiver for the broadcast that slot taps send,
 * builds the notification, and attaches a NotificationHandler to ConfigManager and
 * FullScreenDispatcher; that handler writes switchOn and items and calls updateNotification.
 * updateNotification draws only when switchOn is set, a MainService is attached through setService
 * and items exist, then fills up to six slots and posts the notification.
 */
package com.lorvaria.switcher.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.config.ConfigManager;
import com.lorvaria.switcher.main.MainService;
import com.lorvaria.switcher.notification.activity.NotificationBarActivity;
import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.notification.data.NotificationItemManager;
import com.lorvaria.switcher.switcher.fullscreen.FullScreenDispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NotificationController {
    private static NotificationController instance;

    /**
     * The first caller's context is reduced to its application context and kept; contexts passed
     * on later calls are ignored.
     */
    public static synchronized NotificationController getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationController.class) {
                if (instance == null) {
                    instance = new NotificationController(context);
                }
            }
        }
        return instance;
    }

    Context appContext;

    /**
     * Slot i uses iconViewIds[i] for its image and itemViewIds[i] for its clickable container;
     * both arrays hold six ids, which caps the notification at six slots.
     */
    private int[] iconViewIds = new int[]{
            R.id.img_notification_1, R.id.img_notification_2, R.id.img_notification_3, R.id.img_notification_4,
            R.id.img_notification_5, R.id.img_notification_6};
    private int[] itemViewIds = new int[]{
            R.id.img_item_notification_1, R.id.img_item_notification_2, R.id.img_item_notification_3,
            R.id.img_item_notification_4, R.id.img_item_notification_5, R.id.img_item_notification_6};

    ArrayList<NotificationItem> items;
    /**
     * Weak, so this process-lifetime singleton does not keep the service object reachable after it
     * is destroyed.
     */
    private WeakReference<MainService> serviceRef;
    boolean switchOn;
    RemoteViews remoteViews;

    private NotificationBroadCast receiver;
    private NotificationCompat.Builder builder;
    private Handler handler;


    private NotificationController(Context context) {
        this.appContext = context.getApplicationContext();
        this.items = new ArrayList<>();
        receiver = new NotificationBroadCast();
        IntentFilter filter = new IntentFilter();
        // Same action the slot PendingIntents in updateNotification broadcast, so slot taps reach
        // this receiver.
        filter.addAction("com.lorvaria.switcher.Notification");
        appContext.registerReceiver(receiver, filter);
        remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.notification_switcher_bar);
        builder = new NotificationCompat.Builder(appContext)
                .setContentTitle(appContext.getResources().getString(R.string.notification_bar_title))
                .setOngoing(true)
                .setContent(remoteViews);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.notify_small_icon_lollipop);
        } else {
            builder.setSmallIcon(R.drawable.notify_small_icon);
        }
        // Created without a Looper argument, so messages run on the thread that first calls
        // getInstance, which must have a Looper.
        handler = new NotificationHandler(NotificationController.this);
        ConfigManager.getInstance(appContext).addHandler(handler);
        FullScreenDispatcher.getInstance().addListener(1, handler);

    }

    public final void showNotification() {
        ConfigManager.getInstance(appContext).requestConfig();
        NotificationItemManager.getInstance(appContext).refresh(true);
    }


    public final void setService(MainService service) {
        serviceRef = new WeakReference<>(service);
    }

    final void updateNotification() {
        if (!switchOn
                || items == null || appContext == null) {
            return;
        }
        MainService service = serviceRef == null ? null : serviceRef.get();
        if (service == null) {
            return;
        }
        for (int i = 0; i < iconViewIds.length; i++) {
            remoteViews.setViewVisibility(itemViewIds[i], View.GONE);
        }
        for (NotificationItem item : items) {
            // The slot is the item's position in the list; items past the sixth are skipped.
            int i = items.indexOf(item);
            if (i >= itemViewIds.length || i >= iconViewIds.length) {
                continue;
            }
            int idItem = itemViewIds[i];
            int id = iconViewIds[i];
            PendingIntent pendingIntent;
            remoteViews.setViewVisibility(idItem, View.VISIBLE);
            // The settings item appended by NotificationHandler opens NotificationBarActivity
            // instead of sending a broadcast.
            if (item.getType() == 13) {
                Intent sendIntent = new Intent(appContext, NotificationBarActivity.class);
                pendingIntent = PendingIntent.getActivity(appContext, 20001, sendIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                remoteViews.setImageViewResource(id, item.getIconDrawableOn());
            } else {
                int type = item.getType();
                Intent sendIntent = new Intent("com.lorvaria.switcher.Notification");
                sendIntent.putExtra("type_notification", type);
                // The type is the request code, so each type keeps its own PendingIntent and
                // FLAG_UPDATE_CURRENT refreshes its extra instead of one intent serving every
                // slot.
                pendingIntent = PendingIntent.getBroadcast(appContext, type, sendIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // State 1 shows the on icon and 0 the off icon; state 2 uses the alternate icon
                // only for types 4 and 5, and any other case leaves the image view as last set.
                if (item.getState() == 1) {
                    remoteViews.setImageViewResource(id, item.getIconDrawableOn());
                } else if (item.getState() == 0) {
                    remoteViews.setImageViewResource(id, item.getIconDrawableOff());
                } else if (item.getState() == 2 && item.getType() == 4) {
                    remoteViews.setImageViewResource(id, item.getIconDrawableOthers());
                } else if (item.getState() == 2 && item.getType() == 5) {
                    remoteViews.setImageViewResource(id, item.getIconDrawableOthers());
                }
            }
            remoteViews.setOnClickPendingIntent(idItem, pendingIntent);
        }
        ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(20002, builder.build());
    }

    /**
     * Drops items whose index is 5 or more, sets their index to Integer.MAX_VALUE, which the
     * rebuild filter in NotificationHandler excludes, and passes them to
     * NotificationItemManager.updateIndex. On an index-sorted list this leaves only indices 0 to 4
     * ahead of the appended settings item. Walking backwards keeps removals from shifting
     * unvisited entries.
     */
    void trimItems(ArrayList<NotificationItem> array) {
        if (!array.isEmpty()) {
            for (int i = array.size() - 1; i >= 0; i--) {
                NotificationItem item = array.get(i);
                if (item.getIndex() >= 5) {
                    array.remove(item);
                    item.setIndex(Integer.MAX_VALUE);
                    NotificationItemManager.getInstance(appContext).updateIndex(item);
                }
            }
        }
    }

}
