/*
 * A vertical settings page that inflates its layout into itself, finds a back view and five
 * SettingItemView rows by id, and sets each row's title. It holds no setting values and registers
 * no listeners, so summaries, switch states and click handling are all applied by whoever gets the
 * views through the getters.
 */
package com.lorvaria.chargelock.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvaria.chargelock.R;

/**
 * 锁屏设置页：返回按钮和五个设置项
 */
public class LockScreenSettingsView extends LinearLayout {
    private View mBackButton;
    private SettingItemView mLockScreenItem;
    private SettingItemView mNotificationReminderItem;
    private SettingItemView mBlurItem;
    private SettingItemView mBoostItem;
    private SettingItemView mTempWarnItem;

    public LockScreenSettingsView(Context context) {
        super(context);
        init(context);
    }

    public LockScreenSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors share this. With attachToRoot true, the inflated children belong to this
     * view, so findViewById works right after. A missing id returns null, and the setTitleText
     * calls below then throw; a view of another type at one of those ids fails the cast.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lockersdk_settings_view, this, true);
        mBackButton = findViewById(R.id.lockersdk_settings_back);
        mLockScreenItem = (SettingItemView) findViewById(R.id.lockersdk_setting_lock_screen);
        mNotificationReminderItem = (SettingItemView) findViewById(R.id.lockersdk_setting_notification);
        mBlurItem = (SettingItemView) findViewById(R.id.lockersdk_setting_blur);
        mBoostItem = (SettingItemView) findViewById(R.id.lockersdk_setting_boost);
        mTempWarnItem = (SettingItemView) findViewById(R.id.lockersdk_setting_temp_warn);
        mLockScreenItem.setTitleText(R.string.lockersdk_setting_lock_screen_title);
        mNotificationReminderItem.setTitleText(R.string.lockersdk_setting_notification_title);
        mBlurItem.setTitleText(R.string.lockersdk_setting_blur_title);
        mBoostItem.setTitleText(R.string.lockersdk_setting_boost_title);
        mTempWarnItem.setTitleText(R.string.lockersdk_setting_temp_warn_title);
    }

    /**
     * The getters return the same instances found in init, since these views are looked up only
     * once.
     */
    public final View getBackButton() {
        return mBackButton;
    }

    public final SettingItemView getLockScreenSettingItem() {
        return mLockScreenItem;
    }

    public final SettingItemView getNotificationReminderItem() {
        return mNotificationReminderItem;
    }

    public final SettingItemView getBlurSettingItem() {
        return mBlurItem;
    }

    public final SettingItemView getBoostSettingItem() {
        return mBoostItem;
    }

    public final SettingItemView getTempWarnSettingItem() {
        return mTempWarnItem;
    }
}
