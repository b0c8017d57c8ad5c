/*
 * Holds process-wide charging state for the lock screen. Battery-changed intents set the charging
 * flag, the raw level and a percentage that picks one of three charge states. A power-connected
 * event starts LockScreenActivity as a new task when the stored setting allows it. It also caches
 * the balloon drawable and a foreground package name, and allows cleaning at most once every three
 * hours through a stored timestamp.
 */
package com.lorvaria.chargelock.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;

import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.setting.data.SettingsManager;

public class LockerScreenController {
    /**
     * Lazily created single instance holding only the application context, so passing an activity
     * does not keep it alive.
     */
    private static LockerScreenController sIns;
    private Context mContext;
    private boolean mIsCharging = false;
    private float mLevelPercent = 0;
    public static final int STATE_FAST = 0;
    public static final int STATE_CONTINUE = 1;
    public static final int STATE_FINISH = 2;
    /**
     * Stays at STATE_FAST (0) until setLevelPercent is first called.
     */
    private int mState;
    private long mChargingTime;
    private long mAvailableTime;
    private int mLevel = 0;
    public static final int LEVEL_FULL_CHARGE = 1;

    private Drawable mBalloonDrawable;
    private String topPkgName;

    private LockerScreenController(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Double-checked creation; only the first caller's context is ever used.
     */
    public static LockerScreenController getInstance(Context context) {
        if (sIns == null) {
            synchronized (LockerScreenController.class) {
                if (sIns == null)
                    sIns = new LockerScreenController(context);
            }
        }
        return sIns;
    }

    public boolean isCharging() {
        return mIsCharging;
    }

    public void setIsCharging(boolean isCharging) {
        this.mIsCharging = isCharging;
    }

    public float getLevelPercent() {
        return mLevelPercent;
    }

    public void setLevelPercent(float levelPercent) {
        this.mLevelPercent = levelPercent;

        // Below 0.8 is fast, 0.8 up to but not including 1.0 is continue, 1.0 and above is finish;
        // for example 85 of 100 gives 0.85 and STATE_CONTINUE.
        if (mLevelPercent < 0.8) {
            mState = STATE_FAST;
        } else if (mLevelPercent < 1.0) {
            mState = STATE_CONTINUE;
        } else {
            mState = STATE_FINISH;
        }
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }

    public void receiveBatteryChanged(Intent intent) {
        int status = intent.getIntExtra("status", -1);
        // Full counts as charging, so a phone left plugged in at 100% still reads as charging; a
        // missing status (-1) reads as not charging.
        setIsCharging(status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);

        int level = intent.getIntExtra("level", 0);
        int scale = intent.getIntExtra("scale", 100);

        // Level and percent change only when the raw level changes; since mLevel starts at 0, a
        // first broadcast with level 0 leaves the percent at 0.
        if (getLevel() != level) {
            setLevel(level);
            // Float division: level 42 with scale 100 gives 0.42.
            setLevelPercent((float) level / scale);
        }
    }

    public void receivePowerConnected() {
        if (SettingsManager.getInstance(mContext).isShownChargeScreen()) {
            Intent intent = new Intent(mContext, LockScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Boolean extra keyed by the power-connected action marks this launch as coming from
            // plugging in.
            intent.putExtra(Intent.ACTION_POWER_CONNECTED, true);
            mContext.startActivity(intent);
        }

    }

    public int getState() {
        return mState;
    }

    public long getChargingTime() {
        return mChargingTime;
    }

    public void setChargingTime(long chargingTime) {
        this.mChargingTime = chargingTime;
    }

    public long getAvailableTime() {
        return mAvailableTime;
    }

    public void setAvailableTime(long availableTime) {
        this.mAvailableTime = availableTime;
    }

    public Drawable getBalloonDrawable() {
        // Loaded once and bounded to its intrinsic size, so it can be drawn without further
        // sizing.
        if (mBalloonDrawable == null) {
            mBalloonDrawable = mContext.getResources().getDrawable(R.drawable.charge_balloon_1);
            mBalloonDrawable.setBounds(0, 0,
                    mBalloonDrawable.getIntrinsicWidth(),
                    mBalloonDrawable.getIntrinsicHeight());
        }
        return mBalloonDrawable;
    }

    public boolean needClean() {
        // Three hours is 10,800,000 ms. When cleaning is due, the timestamp is reset before
        // returning true, so an immediate second call returns false.
        if (System.currentTimeMillis() - SettingsManager.getInstance(mContext).getCleanTime() >= 3 * 60 * 60 * 1000) {
            SettingsManager.getInstance(mContext).setCleanTime(System.currentTimeMillis());
            return true;
        }
        return false;
    }

    public void setTopPkgName(String topPkgName) {
        this.topPkgName = topPkgName;

    }

    public String getTopPkgName() {
        return topPkgName;
    }
}
