/*
 * The fragment inflates its views, and firstInit, an override from BaseFragment, fills in the app
 * icon, the app name, the balloon and the first charge state. showChargeState then redraws the
 * level and state from LockerScreenController. While the fragment is resumed it registers its own
 * battery receiver, which feeds each broadcast into the controller before redrawing, so the page
 * has fresh numbers even without the monitor service. mLevelText also serves as the sign that the
 * view exists: onDestroyView clears it, and showChargeState returns early when it is null.
 */
package com.lorvaria.chargelock.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.base.fragment.BaseFragment;
import com.lorvaria.chargelock.core.LockScreenManager;

/**
 * 充电锁屏页(ILockScreenConsts.Fragment.CHARGE_LOCK_SCREEN)：应用图标和名称，电量和充电状态
 */
public class ChargeLockScreenFragment extends BaseFragment {
    private View mRootView;
    private TextView mLevelText;
    private TextView mStateText;
    private ProgressBar mLevelBar;
    private BroadcastReceiver mBatteryReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.lockersdk_fragment_charge, container, false);
        mLevelText = (TextView) mRootView.findViewById(R.id.lockersdk_charge_level);
        mStateText = (TextView) mRootView.findViewById(R.id.lockersdk_charge_state);
        mLevelBar = (ProgressBar) mRootView.findViewById(R.id.lockersdk_charge_level_bar);
        // Views are looked up before tryInit, because firstInit and showChargeState read mRootView
        // and the view fields.
        tryInit();
        return mRootView;
    }

    @Override
    public void firstInit() {
        LockScreenManager manager = LockScreenManager.getInstance();
        ImageView appIcon = (ImageView) mRootView.findViewById(R.id.lockersdk_charge_app_icon);
        TextView appName = (TextView) mRootView.findViewById(R.id.lockersdk_charge_app_name);
        // Icon and name come from LockScreenManager, so the page shows whatever app was set there.
        appIcon.setImageDrawable(manager.getAppIcon());
        appName.setText(manager.getAppName());
        // A tap on the app's icon or name goes to the click callback set on LockScreenManager.
        View.OnClickListener appClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View.OnClickListener listener = LockScreenManager.getInstance().getOnClickListener();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
        appIcon.setOnClickListener(appClick);
        appName.setOnClickListener(appClick);
        ImageView balloon = (ImageView) mRootView.findViewById(R.id.lockersdk_charge_balloon);
        balloon.setImageDrawable(LockerScreenController.getInstance(getActivity()).getBalloonDrawable());
        showChargeState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Battery broadcasts go into LockerScreenController, and the page shows what it holds.
        mBatteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Feeding the intent in first means showChargeState reads the state this broadcast
                // has just set.
                LockerScreenController.getInstance(context).receiveBatteryChanged(intent);
                showChargeState();
            }
        };
        // Registration is paired with the unregister in onPause, so the receiver lives only while
        // the page is in the foreground; the sticky battery intent arrives at registration and
        // refreshes the numbers at once.
        getActivity().registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Drawn again right away from what the controller already holds, before any broadcast
        // arrives.
        showChargeState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check and reset keep a second onPause from unregistering twice, which would
        // throw.
        if (mBatteryReceiver != null) {
            getActivity().unregisterReceiver(mBatteryReceiver);
            mBatteryReceiver = null;
        }
    }

    /**
     * Level as a percentage; state: not charging, or fast / continuous / trickle by the
     * controller's state.
     */
    final void showChargeState() {
        if (mLevelText == null) {
            return;
        }
        LockerScreenController controller = LockerScreenController.getInstance(getActivity());
        // The level comes as a fraction of full: 0.374 gives round(37.4) = 37, shown as "37%" and
        // as progress 37.
        int percent = Math.round(controller.getLevelPercent() * 100);
        mLevelText.setText(percent + "%");
        mLevelBar.setProgress(percent);
        int state;
        // Not charging overrides any stored state; a charging state that is neither STATE_FAST nor
        // STATE_CONTINUE falls through to the finish text.
        if (!controller.isCharging()) {
            state = R.string.lockersdk_charge_state_not_charging;
        } else if (controller.getState() == LockerScreenController.STATE_FAST) {
            state = R.string.lockersdk_charge_state_fast;
        } else if (controller.getState() == LockerScreenController.STATE_CONTINUE) {
            state = R.string.lockersdk_charge_state_continue;
        } else {
            state = R.string.lockersdk_charge_state_finish;
        }
        mStateText.setText(state);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets LockScreenActivity handle back as usual.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only mLevelText is cleared, since it is the one field showChargeState checks, so later
        // broadcasts stop touching views that are gone.
        mLevelText = null;
    }
}
