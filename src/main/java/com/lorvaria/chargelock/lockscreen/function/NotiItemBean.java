/*
 * Plain holder for one status-bar notification as the lock screen's list shows it: its identity
 * (key, package, id, tag), flags, post time, the PendingIntent that opens it, and its texts.
 * NotificationDataHolder compares items by key when either has one and otherwise by id and
 * package, so an item needs its key, or its package and id, set before it goes into the list.
 * NotificationListAdapter reads package, title, content, ticker text and timestamp, and falls back
 * to the app label when the title is null and to ticketText when the content is null.
 */
package com.lorvaria.chargelock.lockscreen.function;

import android.app.PendingIntent;

/**
 * 通知栏单条通知的数据
 */
public class NotiItemBean {
    /** Set from API 20 on; older releases match by package name and id. */
    private String notificationKey;
    private String packageName;
    private int notificationId;
    private String notificationTag;
    private boolean clearable;
    private boolean onGoing;
    private long timestamp;
    private PendingIntent contentIntent;
    private String ticketText;
    private String title;
    private String content;

    public String getNotificationKey() {
        return notificationKey;
    }

    public void setNotificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationTag() {
        return notificationTag;
    }

    public void setNotificationTag(String notificationTag) {
        this.notificationTag = notificationTag;
    }

    public boolean isClearable() {
        return clearable;
    }

    public void setClearable(boolean clearable) {
        this.clearable = clearable;
    }

    public boolean isOnGoing() {
        return onGoing;
    }

    public void setOnGoing(boolean onGoing) {
        this.onGoing = onGoing;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The adapter passes this to DateFormat's time format, so it is read as milliseconds since the
     * epoch.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    public String getTicketText() {
        return ticketText;
    }

    public void setTicketText(String ticketText) {
        this.ticketText = ticketText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
