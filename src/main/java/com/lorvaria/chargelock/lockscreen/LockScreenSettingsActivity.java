/*
 * Shows the lock screen settings screen, which can appear over the keyguard, and binds five toggle
 * rows to their current values. Four rows flip a stored setting when their ripple finishes: charge
 * lock screen (also sent as a click event), wallpaper blur, boost when off and temperature
 * warning. The notification row instead opens the system notification-access page and, when that
 * call reports true, floats a guide window after a delay. Once the notification row has been
 * tapped, the next onResume rereads the real access state. The guide window goes through the
 * WindowManager and is removed on tap or in onDestroy.
 */
package com.lorvaria.chargelock.lockscreen;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.base.activity.BaseActivity;
import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.chargelock.lockscreen.util.NotificationListenerUtil;
import com.lorvaria.chargelock.lockscreen.view.LockScreenSettingsView;
import com.lorvaria.chargelock.lockscreen.view.RippleView;
import com.lorvaria.chargelock.lockscreen.view.SettingItemView;
import com.lorvaria.chargelock.setting.data.SettingsManager;
import com.google.android.gms.common.data.DataHolder;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class LockScreenSettingsActivity extends BaseActivity {
    /**
     * Constant switch for the debug log lines; while false those branches never run.
     */
    final boolean DEBUG = false;
    private View mDivider;
    private SettingItemView mNotiItemView;
    /**
     * Set on a tap of the notification row so the next onResume, such as on return from the system
     * settings page, refreshes that row once and clears the flag.
     */
    boolean mIsClickToAskPermission = false;
    ViewGroup mGuideView;
    /**
     * Set when the delayed add of the guide window has run and cleared when it is hidden;
     * onDestroy removes the window only while it is true.
     */
    boolean mIsGuideViewShow;
    WindowManager.LayoutParams mWindowParams;
    private Handler mHandler;
    private boolean mIsCheck;
    LockScreenSettingsView mSettingsView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is set, making the window full screen and able to show above the
        // keyguard.
        initWindow();

        setContentView(R.layout.act_lock_screen_settings);

        // Created on the main thread in onCreate, so it posts to the main looper;
        // showGuideGrandView queues its delayed window add here.
        mHandler = new Handler();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    private void initView() {
        final Context applicationContext = getApplicationContext();
        final SettingsManager settings = SettingsManager.getInstance(applicationContext);
        mSettingsView = (LockScreenSettingsView) findViewById(R.id.lock_screen_settings_view);
        mSettingsView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDivider = mSettingsView.findViewById(R.id.divider);

        SettingItemView lockerScreenItemView = mSettingsView.getLockScreenSettingItem();
        // The summary template is filled with the app name in lower case.
        lockerScreenItemView.setSummaryText(String.format(getString(R.string.setting_message_summary), LockScreenManager.getInstance().getAppName().toLowerCase()));
        if (DEBUG) {
            Logger.t("test").d("show status : " + LockScreenManager.getInstance().isChargeShown());
        }
        // The starting state comes from LockScreenManager, while the click handler reads the value
        // to flip from SettingsManager.
        lockerScreenItemView.setChecked(LockScreenManager.getInstance().isChargeShown());
        lockerScreenItemView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                // Both the stored setting and the row take the negation of the value read here;
                // for example, stored true gives false in both.
                boolean ischecked = SettingsManager.getInstance(applicationContext).isShownChargeScreen();
                LockScreenManager.getInstance().setChargeShown(!ischecked);
                mSettingsView.getLockScreenSettingItem().setChecked(!ischecked);
                if (DEBUG) {
                    Logger.t("test").d("show status : " + (!ischecked));
                }

                String appName = LockScreenManager.getInstance().getAppName();
                // With a stored value of false the event carries "lockScreen switch on"; the
                // module key is added only when the app name is not null.
                String propertyValue = !ischecked ? "lockScreen switch on" : "lockScreen switch off";
                Map<String, String> parameters = new HashMap<String, String>();
                if (appName != null) {
                    parameters.put("key_module", appName);
                }
                parameters.put("key_object", propertyValue);
                DataHolder.Utils.sendEvent("event_click", parameters);

            }
        });

        mNotiItemView = mSettingsView.getNotificationReminderItem();
        mNotiItemView.setSummaryText(getString(R.string.setting_notification_reminder_summary));
        // Shows whether notification access is granted right now, not a stored preference.
        mNotiItemView.setChecked(NotificationListenerUtil.isEnabled(applicationContext));
        mNotiItemView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                mIsClickToAskPermission = true;
                // The guide appears only when this call reports true; either way the flag is
                // already set, so onResume still rereads the access state.
                if (NotificationListenerUtil.openNotificationAccess(applicationContext)) {
                    // 显示引导授权弹窗
                    showGuideGrandPermissionDialog();
                }
            }
        });
        // While the lock screen manager is not enabled, the notification row and its divider are
        // hidden together.
        if (!LockScreenManager.getInstance().isEnabled()) {
            mNotiItemView.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }

        SettingItemView blurButton = mSettingsView.getBlurSettingItem();
        blurButton.setSummaryText(getString(R.string.setting_blur_wallpaper_summary));
        blurButton.setChecked(settings.isBlurWallpaper());
        blurButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                // Read, negate, save, then show the new value on the row; the boost and
                // temperature rows below follow the same order.
                boolean isCheck = settings.isBlurWallpaper();
                settings.setBlurWallpaper(!isCheck);
                mSettingsView.getBlurSettingItem().setChecked(!isCheck);
            }
        });

        SettingItemView boostItemView = mSettingsView.getBoostSettingItem();
        boostItemView.setSummaryText(getString(R.string.setting_boost_summary));
        boostItemView.setChecked(settings.isBoostWhenOff());
        boostItemView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                boolean isCheck = settings.isBoostWhenOff();
                settings.setBoostWhenOff(!isCheck);
                mSettingsView.getBoostSettingItem().setChecked(!isCheck);
            }
        });

        SettingItemView tempWarn = mSettingsView.getTempWarnSettingItem();
        tempWarn.setSummaryText(getString(R.string.setting_temperature_warning_summary));
        tempWarn.setChecked(settings.isTempWarn());
        tempWarn.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                boolean isCheck = settings.isTempWarn();
                settings.setTempWarn(!isCheck);
                mSettingsView.getTempWarnSettingItem().setChecked(!isCheck);
            }
        });
    }

    /**
     * 弹出引导授予权限弹窗
     */
    final void showGuideGrandPermissionDialog() {
        // Both init steps run first because showGuideGrandView posts nothing unless mGuideView and
        // mWindowParams are both non-null.
        Context context = getApplicationContext();
        initGuideGrandView(context);
        initGuideWindowParams();
        showGuideGrandView(context);
    }

    /**
     * 引导授予权限界面
     */
    private void initGuideGrandView(final Context context) {
        // Inflated with no parent since it is added straight to the WindowManager, not to this
        // activity's view tree; a tap anywhere on it hides it.
        mGuideView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pop_grand_permission_guide, null);
        mGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideGuideGrandView(context);
            }
        });
        LockScreenManager controller = LockScreenManager.getInstance();
        Drawable appIcon = controller.getAppIcon();
        String appName = controller.getAppName();
        String guideMessage = String.format(getString(R.string.grand_permission_dialog_guide), appName);
        ImageView appIconImage = (ImageView) mGuideView.findViewById(R.id.app_icon_image);
        TextView appNameText = (TextView) mGuideView.findViewById(R.id.app_name_text);
        TextView guideText = (TextView) mGuideView.findViewById(R.id.grand_permission_message_summary);
        // Icon, name and message are filled only when both icon and name exist; otherwise the
        // layout's own content stays.
        if (appIcon != null && appName != null) {
            appIconImage.setImageDrawable(appIcon);
            appNameText.setText(appName);
            guideText.setText(guideMessage);
        }
    }

    /**
     * 初始化引导授权悬浮窗参数
     */
    private void initGuideWindowParams() {
        mWindowParams = new WindowManager.LayoutParams();
        // A new WindowManager.LayoutParams defaults to MATCH_PARENT width and height, so the guide
        // covers the screen.
        mWindowParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The system alert type used before KitKat needs the SYSTEM_ALERT_WINDOW permission; the
        // toast type is used from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * 展现引导授权界面
     */
    private void showGuideGrandView(final Context context) {
        if (mGuideView != null && mWindowParams != null) {
            // Adds the window 600 ms later on the main thread, after openNotificationAccess has
            // already been called; the isDestory check skips the add if this activity is gone by
            // then.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestory()) {
                        WindowManager manager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
                        // Errors from addView, such as a refused window type, are printed and
                        // swallowed.
                        try {
                            manager.addView(mGuideView, mWindowParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mIsGuideViewShow = true;
                    }
                }
            }, 600);
        }
    }

    /**
     * 隐藏授权引导窗口
     */
    final void hideGuideGrandView(Context context) {
        // Removal errors, for example when the view was never added, are printed and ignored, and
        // the shown flag is cleared in both cases.
        if (mGuideView != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
            try {
                windowManager.removeView(mGuideView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mIsGuideViewShow = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only on the resume that follows a tap on the notification row.
        if (mIsClickToAskPermission) {
            mIsClickToAskPermission = false;
            Context applicationContext = getApplicationContext();
            mNotiItemView.setChecked(NotificationListenerUtil.isEnabled(applicationContext));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the floating guide only if it was added and not yet hidden, then drops the
        // reference; a window added through the application context would otherwise stay after the
        // activity ends.
        if (mGuideView != null && mIsGuideViewShow) {
            Context applicationContext = getApplicationContext();
            WindowManager manager = (WindowManager) applicationContext.getSystemService(WINDOW_SERVICE);
            try {
                manager.removeView(mGuideView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mGuideView = null;
        }
    }
}
