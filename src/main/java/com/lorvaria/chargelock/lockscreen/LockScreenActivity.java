/*
 * Hosts the lock screen in a full-screen window shown over the keyguard, with a pager and a dot
 * indicator kept in step with it. The activity holds the fragment list itself, so it can tell
 * every page about selection changes, forward new intents to them and ask the current page about
 * back presses. One handler is registered with LockScreenCallBackManager under two ids: the exit
 * message finishes the activity, and message 130017 starts FloatViewService with the freed memory.
 * onDestroy unregisters both ids and drops pending messages. Lock-show and lock-hide calls go to
 * LockScreenManager's hooks.
 */
package com.lorvaria.chargelock.lockscreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.base.activity.BaseActivity;
import com.lorvaria.chargelock.base.fragment.BaseFragment;
import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.chargelock.lockscreen.function.FunctionMessageFragment;
import com.lorvaria.chargelock.lockstate.LockStateAdapter;
import com.lorvaria.chargelock.lockstate.LockStateListener;
import com.lorvaria.chargelock.services.FloatViewService;
import com.lorvaria.chargelock.view.IndicatorView;

import java.util.ArrayList;

/**
 * 充电锁屏页：ViewPager中依次为充电页和功能消息页，底部为页码点
 */
public class LockScreenActivity extends BaseActivity {
    private ViewPager mViewPager;
    private IndicatorView mIndicatorView;
    private LockScreenAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SHOW_WHEN_LOCKED lets the page appear over the keyguard; FLAG_FULLSCREEN hides the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.lockersdk_activity_lock_screen);

        mFragments = new ArrayList<>();
        // The first add needs CHARGE_LOCK_SCREEN to be 0, or it throws IndexOutOfBoundsException;
        // list positions must also match pager positions, since onPageSelected and onBackPressed
        // index mFragments by the pager's position.
        mFragments.add(ILockScreenConsts.Fragment.CHARGE_LOCK_SCREEN, new ChargeLockScreenFragment());
        mFragments.add(ILockScreenConsts.Fragment.FUNCTION_MESSAGE_PAGE, new FunctionMessageFragment());
        mAdapter = new LockScreenAdapter(getSupportFragmentManager());
        mAdapter.setData(mFragments);

        mIndicatorView = (IndicatorView) findViewById(R.id.lockersdk_indicator);
        mIndicatorView.setCount(mFragments.size());
        mIndicatorView.setSelectedIndex(ILockScreenConsts.Fragment.CHARGE_LOCK_SCREEN);

        mViewPager = (ViewPager) findViewById(R.id.lockersdk_view_pager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorView.setSelectedIndex(position);
                // Every page is told its selection state on each change, not only the two pages
                // that changed.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == position) {
                        mFragments.get(i).onSelected();
                    } else {
                        mFragments.get(i).onUnSelected();
                    }
                }
            }
        });
        // ViewPager does not call onPageSelected for the first page it shows, so the charge page
        // is marked selected here.
        mFragments.get(ILockScreenConsts.Fragment.CHARGE_LOCK_SCREEN).setHasSelect(true);

        findViewById(R.id.lockersdk_settings_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LockScreenActivity.this, LockScreenSettingsActivity.class));
            }
        });

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case ILockScreenConsts.IMsgId.EXIT_LOCK_SCREEN:
                        finish();
                        break;
                    case 130017: //清理完成，悬浮窗显示清理的内存
                        Intent intent = new Intent(LockScreenActivity.this, FloatViewService.class);
                        // A missing or non-Integer obj sends 0.
                        intent.putExtra("intent_cleanMem", msg.obj instanceof Integer ? (Integer) msg.obj : 0);
                        startService(intent);
                        break;
                    default:
                        break;
                }
            }
        };
        // The same handler takes messages under BASE_MANAGER_ID, which HomeWatcherReceiver uses
        // for EXIT_LOCK_SCREEN, and under 130000.
        LockScreenCallBackManager.getInstance().addHandler(ILockScreenConsts.IMsgId.BASE_MANAGER_ID, mHandler);
        LockScreenCallBackManager.getInstance().addHandler(130000, mHandler);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs when this instance is reused for a new launch; each page gets the
        // intent.
        for (BaseFragment fragment : mFragments) {
            fragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResumed() {
        // Both LockScreenManager hooks are told that the lock is showing; either one may be null.
        LockStateListener listener = LockScreenManager.getInstance().getLifecycleListener();
        if (listener != null) {
            listener.onLockShow();
        }
        LockStateAdapter callback = LockScreenManager.getInstance().getLifecycleCallback();
        if (callback != null) {
            callback.onLockShow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockStateListener listener = LockScreenManager.getInstance().getLifecycleListener();
        if (listener != null) {
            listener.onLockHide();
        }
    }

    @Override
    public void onBackPressed() {
        // The shown page may consume the back press.
        if (!mFragments.get(mViewPager.getCurrentItem()).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering both ids and clearing queued messages keep any later dispatch from
        // reaching a finished activity.
        LockScreenCallBackManager.getInstance().unregister(ILockScreenConsts.IMsgId.BASE_MANAGER_ID, mHandler);
        LockScreenCallBackManager.getInstance().unregister(130000, mHandler);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
