/*
 * Drives a lock-screen page that shows a RAM-usage bar with a clean button and a list of the
 * device's notifications, and that asks for notification-listener access when it is missing. Data
 * moves only as Messages: one static Handler is registered with LockScreenCallBackManager under
 * 130000 and 180000, and it routes each incoming message by its what code to the RAM or list
 * handlers. Requests, cancellations and clean results go out through dispatch on the same two
 * channels. initPage builds the views, the data observer and the click listeners, while firstInit
 * creates the Handler, so anything that posts to that Handler needs firstInit to have run.
 * onDestroy unregisters the Handler, cancels both bar animations and removes the permission
 * overlay if it was added.
 */
package com.lorvaria.chargelock.lockscreen.function;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.base.fragment.BaseFragment;
import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.chargelock.lockscreen.util.NotificationListenerUtil;
import com.lorvaria.chargelock.lockscreen.util.TaskManager;
import com.lorvaria.chargelock.setting.data.SettingsManager;
import com.lorvaria.chargelock.switcher.fullscreen.FullScreenHelper;
import com.lorvaria.chargelock.switcher.fullscreen.SwicherContainer;
import com.google.android.gms.common.data.DataHolder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * Two callbacks share the clean state: the descending animator's end listener and the clean
 * listener's onCleanDone each set their own flag. Whichever of them runs second sends the
 * clean-done message, and mHaveSendCleanDoneMessage keeps it from going out twice.
 */
public class FunctionMessageFragment extends BaseFragment {
    /**
     * Tag for the Logger output that onCleanDone writes when DEBUG is true; it holds the runtime
     * simple class name.
     */
    final String TAG = getClass().getSimpleName();
    boolean DEBUG = false;
    /**
     * Inflated in onCreateView with no parent; every findViewById in initView searches it, and
     * onDestroy drops it.
     */
    private View mRootView;  //< 外围根视图
    private SwicherContainer mSwitchContainer; //跳转布局

    /**
     * 通知栏中的设置布局
     */
    View mHeadLayout;
    /**
     * 引导用户开启权限的布局
     */
    private View mPermissionLayout;
    /**
     * Opens the system notification-access screen; a click also sets mIsClickToAskPermission so
     * onResume checks access again on return.
     */
    private ImageView mRequestPermissionButton;
    /**
     * Its click only dispatches a cancel-all request; the list itself is not changed by the click.
     */
    private ImageView mCleanAllNotification;
    private Button mCleanMemory;
    /**
     * Set as the ListView's empty view, so it shows in place of the list while the adapter has no
     * items.
     */
    private View mListEmptyView;
    /**
     * Made visible by firstInit or onResume once notification access is found enabled.
     */
    private View mListLayout;
    /**
     * Its list is handed to the adapter once in initView; later changes go through the holder and
     * are followed by notifyDataSetChanged.
     */
    NotificationDataHolder mDataHolder;
    private NotificationListAdapter mAdapter;
    /**
     * Shows or hides mHeadLayout as the list becomes non-empty or empty; it is unregistered in
     * onDestroy.
     */
    private DataSetObserver mDataSetObserver;


    /***数据更新Handler*/
    private static Handler mCallBackHandler;
    /**
     * 通知栏列表
     */
    private ListView mNotificationList;
    /**
     * Whole notification section, hidden below API 18 by initViewByApiVersion.
     */
    private View mNotificationLayout;
    /**
     * Overlay added through WindowManager, outside this fragment's view tree, so it has to be
     * removed explicitly.
     */
    ViewGroup mGuideView;
    /**
     * Built fresh by initGuideWindowParams each time the guide is shown.
     */
    WindowManager.LayoutParams mWindowParams;
    /**
     * Milliseconds to wait after opening the access settings before adding the guide overlay.
     */
    private static final int DELAY_TIME = 600;

    /***上次进入模块的内存占有率*/
    private int mLastMemPercent = 0;
    /***当前内存占有率动画中所显示的内存占有率，范围* 0-100    */
    int mCurMemPercent = 0;
    /*** 清理完成后和清理前的内存对比， 范围0-100*/
    int mFasterPercent = 0;
    /*** 清理的内存大小*/
    int mCleanedMem = 0;
    /*** 用户是否点击了请求通知栏监听权限，是的话需要在onResume判断是否赋予了权限*/
    boolean mIsClickToAskPermission = false;
    /***记录清理是否完成*/
    boolean mIsCleanFinish = false;
    /***记录RAM条下降动画是否完成*/
    boolean mIsDesAnimFinish = false;
    /***标识引导View是否显示*/
    boolean mIsGuideViewShow = false;
    /***记录是否检查RAM占有率了*/
    private boolean mIsCheckRAM = false;
    /***内存条在清理前下降的动画*/
    private ValueAnimator mRamBarDescendingAnim;
    /***内存条在清理后上升的动画*/
    ValueAnimator mRamBarIncreasingAnim;
    /***清理完成消息是否发送了*/
    volatile boolean mHaveSendCleanDoneMessage = false;
    /**
     * 内存条动画持续时间
     */
    private static final int RAM_BAR_ANIM_TIME = 1000;
    /**
     * The label and the bar are always updated together: by showRamProgressAndText for real
     * readings and by both animators during a clean.
     */
    TextView mRamPercent;
    ProgressBar mMemoryBar;

    /**
     * initPage runs before tryInit, so every view field, the adapter and the listeners are set by
     * the time tryInit is called.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_function_message, null);
        initPage();
        tryInit();
        return mRootView;
    }

    /**
     * The Handler is created and registered first because the notification request sent below is
     * answered through it. RAM is read only while attached, and mIsCheckRAM then stops onStart
     * from reading it again. Without device support for notification access the prompt is hidden;
     * with access already enabled the list is requested and shown; otherwise the prompt stays.
     */
    @Override
    public void firstInit() {
        Context applicationContext = getActivity().getApplicationContext();
        initCallBackHandler();
        //检查手机内存空间
        if (isAdded()) {
            checkRAM();
            mIsCheckRAM = true;
        }

        //刷新通知页面数据
        if (!NotificationListenerUtil.isDeviceSupportNotificationAccess(applicationContext)) {
            hideGetNotificationAccessView();
        } else if (NotificationListenerUtil.isEnabled(applicationContext)) {
            hideViewAndGetActiveNotifications();
            mListLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters: the holder must exist before initView gives its list to the adapter, and the
     * adapter must exist before the observer is registered on it.
     */
    private void initPage() {
        mDataHolder = new NotificationDataHolder();
        initView();
        initDataSetObServer();
        initEvent();
        initViewByApiVersion();
    }

    /**
     * mHeadLayout starts hidden when the holder is empty; after this, the data observer keeps its
     * visibility in step with the list.
     */
    private void initView() {
        mNotificationLayout = mRootView.findViewById(R.id.notification_layout);
        mSwitchContainer = (SwicherContainer) mRootView.findViewById(R.id.switch_container);
        mHeadLayout = mRootView.findViewById(R.id.head_layout);
        mPermissionLayout = mRootView.findViewById(R.id.permission_layout);
        mRequestPermissionButton = (ImageView) mRootView.findViewById(R.id.request_permission_button);
        mCleanAllNotification = (ImageView) mRootView.findViewById(R.id.clean_all);

        //RAM 内存
        mCleanMemory = (Button) mRootView.findViewById(R.id.clean_memory);
        mMemoryBar = (ProgressBar) mRootView.findViewById(R.id.memory_bar);
        mRamPercent = (TextView) mRootView.findViewById(R.id.percent);

        //通知栏
        mListEmptyView = mRootView.findViewById(R.id.empty_view);
        mListLayout = mRootView.findViewById(R.id.notification_listview_layout);
        mNotificationList = (ListView) mRootView.findViewById(R.id.notification_list);
        mAdapter = new NotificationListAdapter(getActivity().getApplicationContext());
        mAdapter.setData(mDataHolder.getNotiItemDatas());
        mNotificationList.setEmptyView(mListEmptyView);
        mNotificationList.setAdapter(mAdapter);
        if (!mDataHolder.hasData()) {
            mHeadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility is compared before it is set, so change notifications that leave the list empty
     * or non-empty do not touch the view.
     */
    private void initDataSetObServer() {
        //设置接收数据改变的DateObserver
        mDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                if (mDataHolder != null) {
                    if (!mDataHolder.hasData() && mHeadLayout.getVisibility() == View.VISIBLE) {
                        mHeadLayout.setVisibility(View.GONE);
                    } else if (mDataHolder.hasData() && mHeadLayout.getVisibility()
                            != View.VISIBLE) {
                        mHeadLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        mAdapter.registerDataSetObserver(mDataSetObserver);
    }

    /**
     * The permission guide is shown only when openNotificationAccess returns true, but
     * mIsClickToAskPermission is set on every click either way.
     */
    private void initEvent() {
        final Context applicationContext = getActivity().getApplicationContext();
        mRequestPermissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsClickToAskPermission = true;
                if (NotificationListenerUtil.openNotificationAccess(applicationContext)) {
                    showGuideGrandPermissionDialog();
                }
            }
        });

        //设置CleanAllNotification的监听
        mCleanAllNotification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendCancelAllNotificationMessage();
            }
        });
        //设置列表点击监听
        mNotificationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleNotifyItemClick(position);
            }
        });
        //清理内存按钮监听
        mCleanMemory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //清理内存
                doClean();
                //Mark : 交互统计 1.进入锁屏 , 在此处点击清理
                DataHolder.Utils.sendEvent("event_type_clean_button_click", null);
            }
        });
    }

    /**
     * Once mIsDestory is set the Handler ignores all messages, and it acts on only four what
     * codes; any other code is dropped. Case 130018 expects msg.obj to be a Float holding the
     * available-memory fraction, the same kind of input checkRAM passes to showRAM.
     */
    private void initCallBackHandler() {
        //获取数据Handler
        mCallBackHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (!mIsDestory) {
                    switch (msg.what) {
                        case 130018: //刷新内存数据
                            float availMemPercent = (Float) msg.obj;
                            showRAM(availMemPercent);
                            break;
                        case 180016: //获取初始化数据列表
                            handleNotificationListDataReturn(msg);
                            break;
                        case 180020: //获取新通知信息
                            handleNotificationPost(msg);
                            break;
                        case 180019: //移除通知信息
                            handleNotificationRemoved(msg);
                            break;
                    }
                }
            }
        };
        //注册接收LockScreenMessager数据Handler
        LockScreenCallBackManager.getInstance()
                .addHandler(130000,
                        mCallBackHandler);

        //注册获取接收从LockScreenNotificationService发过来的数据Handler
        LockScreenCallBackManager.getInstance()
                .addHandler(180000,
                        mCallBackHandler);
    }

    /**
     * 隐藏权限请求View
     */
    private void hideViewAndGetActiveNotifications() {
        // Hides the access prompt and shows the header, then dispatches request 180021 on the
        // 180000 channel; a list that comes back as what 180016 replaces the holder's contents.
        hideGetNotificationAccessView();
        if (mHeadLayout != null) {
            mHeadLayout.setVisibility(View.VISIBLE);
        }
        //请示从NotificationServer中获取数据
        Message notificationRequestMessage = new Message();
        notificationRequestMessage.what = 180021;
        LockScreenCallBackManager.getInstance()
                .dispatch(180000,
                        notificationRequestMessage);
    }

    /**
     * 隐藏获取通知栏监听权限的布局
     */
    private void hideGetNotificationAccessView() {
        if (mPermissionLayout != null) {
            mPermissionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On API levels below 18 (JELLY_BEAN_MR2) the notification section is hidden and only the RAM
     * part stays usable.
     */
    private void initViewByApiVersion() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mNotificationLayout.setVisibility(View.GONE);
        } else {
            mNotificationLayout.setVisibility(View.VISIBLE);
        }
    }

    /***初始化时检查手机内存容量*/
    private void checkRAM() {
        // Available divided by total, as a float fraction: for example, 1 GB free of 4 GB gives
        // 0.25, which showRAM turns into 75% used. The cast to float comes before the division
        // because long division would give 0 for any value below the total.
        TaskManager instance = TaskManager.getInstance();
        long availMemory = instance.getAvailMemory();
        long totalMem = instance.getTotalMem();
        float percent = (float) availMemory / totalMem;
        showRAM(percent);
    }

    /***显示内存空间数据*/
    final void showRAM(float avaliMemPercent) {

        // Nothing happens if the bar or the label is missing. The truncation applies to the
        // available part, so used memory rounds up: 0.25 gives 100 - 25 = 75, and 0.374 gives 100
        // - 37 = 63.
        if (mMemoryBar != null && mRamPercent != null) {
            //手机总内存 - 手机可用内存 = 手机已用内存，换算成范围在 0 - 100 之间数值
            int usedRamInt = 100 - (int) (avaliMemPercent * 100);
            //显示已用内存占比，空间实例显示的是已用空间占比，顾百分比范围为 0 - 100
            showRamProgressAndText(usedRamInt);
        }
    }

    /**
     * 获取数据时时刷新UI
     *
     * @param percent 占有率范围为 0 - 100的int数值
     */
    private void showRamProgressAndText(int percent) {
        // mLastMemPercent is set only here, from real readings, so the next clean animation starts
        // its descent from the last reading rather than from an animated value.
        String percentText = percent + "%";
        //记录当前内存占有率
        mLastMemPercent = percent;

        //设置追加
        mRamPercent.setText(percentText);

        //设置进度条
        mMemoryBar.setProgress(percent);

        // 根据内存占有率切换文字内存条的颜色
        switchRamProgressAndTextColorByPercent(percent);
    }

    /**
     * 按照内存比例切换内存条颜色
     *
     * @param percent 内存百分比，按理说取值范围是0 - 100
     */
    final void switchRamProgressAndTextColorByPercent(int percent) {
        // The int zones are 0 to 50 green, 51 to 74 yellow, and 75 and above red; a negative value
        // also falls into green. Nothing happens when the fragment is detached, because
        // getResources needs an attached fragment.
        if (isAdded()) {
            Resources resources = getResources();
            if (percent <= 50) { //绿色区间
                mRamPercent.setTextColor(resources.getColor(R.color.ram_text_color_green_zone));
                mMemoryBar.setProgressDrawable(resources.getDrawable(R.drawable.progressbar_green));
            } else if (50 < percent && percent < 75) { //黄色区间
                mRamPercent.setTextColor(resources.getColor(R.color.ram_text_color_yellow_zone));
                mMemoryBar.setProgressDrawable(resources.getDrawable(R.drawable.progressbar_yellow));
            } else if (percent >= 75) { //红色区间
                mRamPercent.setTextColor(resources.getColor(R.color.ram_text_color_red_zone));
                mMemoryBar.setProgressDrawable(resources.getDrawable(R.drawable.progressbar_red));
            }
        }

    }


    /*** 清理内存*/
    final void doClean() {
        // The bar animation starts before the clean, so the two run side by side. onCleanDone
        // stores the freed size and its percentage and sends the result only if the descent has
        // already ended; otherwise the descent's end listener sends it.
        starRamBarAnim();
        TaskManager.getInstance().killAllProgramList(new TaskManager.TaskCleanListener() {

            /**
             * 清理前的接口回调
             */
            @Override
            public void onCleanBegin() {}

            /**
             * 清理完成后的回调接口
             * @param cleanMem 清理到的内存的大小
             * @param totalMem 手机内存的大小
             */
            @Override
            public void onCleanDone(int cleanMem, int totalMem) {
                mIsCleanFinish = true;
                mCleanedMem = cleanMem;
                mFasterPercent = countFasterPercent(cleanMem, totalMem);
                if (mIsDesAnimFinish && !mHaveSendCleanDoneMessage) {
                    dispatchMessageWhenCleanDone();
                    mHaveSendCleanDoneMessage = true;
                    // Clearing mIsCleanFinish stops the end listener from sending the same result
                    // a second time.
                    mIsCleanFinish = false;
                }
                if (DEBUG) {
                    Logger.t(TAG).d("cleanMem: " + cleanMem + " percent : " + mFasterPercent);
                }
            }

        }, getActivity().getPackageName());
    }

    /*** 开始手机内存条动画*/
    private void starRamBarAnim() {
        //降速动画
        mRamBarDescendingAnim = ValueAnimator.ofInt(mLastMemPercent, 0);
        // The descent runs from mLastMemPercent to 0 over RAM_BAR_ANIM_TIME ms, and its end starts
        // the rise. The rise target is 10 points below the last reading unless that would not be
        // positive. Example: 63 falls to 0 and rises to 53; 8 rises back to 8; 10 also rises back
        // to 10, because 0 is not above 0.
        mRamBarDescendingAnim.setDuration(RAM_BAR_ANIM_TIME);
        mRamBarDescendingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progressPercent = (Integer) animation.getAnimatedValue();
                // Only the descent records mCurMemPercent, so after a full descent it stays at 0
                // while the bar rises.
                mCurMemPercent = progressPercent;
                mRamPercent.setText(progressPercent + "%");
                mMemoryBar.setProgress(progressPercent);
                switchRamProgressAndTextColorByPercent(progressPercent);
            }
        });
        mRamBarDescendingAnim.addListener(new AnimatorListenerAdapter() {
            //动画开始监听
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Cleared at the start so that a clean finishing during the descent waits for this
                // animation's end before it is reported.
                mIsDesAnimFinish = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //动画结束时如果清理已完成则发送清理完成的消息，然后开始上升动画
                mIsDesAnimFinish = true;
                // Same check as in onCleanDone; whichever of the two runs second sends the
                // message.
                if (!mHaveSendCleanDoneMessage && mIsCleanFinish) {
                    dispatchMessageWhenCleanDone();
                    mHaveSendCleanDoneMessage = true;
                    mIsCleanFinish = false;
                }
                // The rise starts only after the descent ends, so the two animators never write to
                // the bar at the same time.
                if (mRamBarIncreasingAnim != null) {
                    mRamBarIncreasingAnim.start();
                }
            }
        });

        //增速动画
        mRamBarIncreasingAnim = ValueAnimator.ofInt(0, mLastMemPercent - 10 > 0 ? mLastMemPercent - 10 : mLastMemPercent);
        mRamBarIncreasingAnim.setDuration(RAM_BAR_ANIM_TIME);
        mRamBarIncreasingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progressPercent = (Integer) animation.getAnimatedValue();
                mRamPercent.setText(progressPercent + "%");
                mMemoryBar.setProgress(progressPercent);
                switchRamProgressAndTextColorByPercent(progressPercent);
            }
        });
        // Both animators are built before the descent starts, so the end listener finds the rise
        // animator set unless onDestroy has cleared it.
        mRamBarDescendingAnim.start();
    }

    /***
     * 计算提升百分比
     * @param currentAvailRam 清理的内存大小
     * @param totalMem 总内存大小
     * @return 清理的内存占总内存的百分比
     */
    final int countFasterPercent(int currentAvailRam, int totalMem) {
        // Example: 512 freed of 4096 gives 0.125 * 100 = 12.5, truncated to 12. The float cast
        // avoids integer division, which would give 0 for any freed size below the total. A total
        // of 0 gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        return (int) (((float) currentAvailRam / totalMem) * 100);
    }

    /***
     * 经过计算组装清理信息发送出去
     */
    final void dispatchMessageWhenCleanDone() {
        // Puts the freed size in obj as a boxed Integer and the percentage in arg1 under what
        // 130017. It reads the fields that onCleanDone sets, so it must run after onCleanDone.
        Message message = Message.obtain();
        message.what = 130017;
        message.obj = mCleanedMem;
        message.arg1 = mFasterPercent;
        LockScreenCallBackManager.getInstance().dispatch(130000,message);
    }

    /*** 显示引导用户授权权限弹窗*/
    final void showGuideGrandPermissionDialog() {
        // Builds the overlay view, then its window parameters, then schedules adding it;
        // showGuideGrandView skips everything if either is null, so this order is required.
        Context applicationContext = getActivity().getApplicationContext();
        //初始化権限引导的View
        initGuideGrandView(applicationContext);
        //設置WindowManager的參數
        initGuideWindowParams();
        //显示权限引导View
        showGuideGrandView(applicationContext);
    }

    /*** 初始化權限引導的View*/
    private void initGuideGrandView(final Context applicationContext) {
        // A new overlay is inflated on every call, and a tap anywhere on it removes it. The icon,
        // name and text are filled in only when both the icon and the name are available;
        // otherwise the layout's defaults stay. The app name is placed into the
        // need_grand_notification_permission string with String.format.
        mGuideView = (ViewGroup) LayoutInflater.from(applicationContext).inflate(R.layout.activity_guide_grand_permission, null);
        mGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideGuideGrandView(applicationContext);
            }
        });
        //显示权限引导说明部分
        LockScreenManager lockScreenManager = LockScreenManager.getInstance();
        Drawable appIcon = lockScreenManager.getAppIcon();
        String appName = lockScreenManager.getAppName();
        String guideContent = String.format(getString(R.string.need_grand_notification_permission), appName);
        ImageView guideIcon = (ImageView) mGuideView.findViewById(R.id.guide_icon);
        TextView guideName = (TextView) mGuideView.findViewById(R.id.guide_name);
        TextView guideDescription = (TextView) mGuideView.findViewById(R.id.description);
        if (appIcon != null && appName != null) {
            guideIcon.setImageDrawable(appIcon);
            guideName.setText(appName);
            guideDescription.setText(guideContent);
        }
    }

    /*** 初始化WindowManager的参数*/
    private void initGuideWindowParams() {

        // The layout is always full-screen, translucent and portrait. The window type is
        // TYPE_TOAST from KitKat on and TYPE_SYSTEM_ALERT before it, and size and flags keep the
        // LayoutParams defaults.
        mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Configure the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /*** 显示权限引导View*/
    private void showGuideGrandView(final Context applicationContext) {
        // Posts to the static callback Handler, so initCallBackHandler must already have run.
        // After DELAY_TIME ms the view is added unless the fragment has been destroyed.
        // mIsGuideViewShow is set even when addView throws, and onDestroy uses that flag to decide
        // whether to remove the view.
        if (mGuideView != null && mWindowParams != null) {
            mCallBackHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!mIsDestory) {
                        WindowManager windowManager = (WindowManager) applicationContext
                                .getSystemService(Context.WINDOW_SERVICE);
                        try {
                            windowManager.addView(mGuideView, mWindowParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mIsGuideViewShow = true;
                    }
                }
            }, DELAY_TIME);
        }
    }

    /*** 隐藏权限引导View*/
    final void hideGuideGrandView(Context applicationContext) {
        // Removes the overlay and clears the flag. An exception from removeView, for example when
        // the view is not attached, is only printed. mGuideView itself is kept.
        if (mGuideView != null) {
            WindowManager windowManager = (WindowManager) applicationContext
                    .getSystemService(Context.WINDOW_SERVICE);
            try {
                windowManager.removeView(mGuideView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mIsGuideViewShow = false;
        }
    }

    /***处理通知栏列表点击事件*/
    final void handleNotifyItemClick(int i) {
        // Sends the item's content intent, applies the activity transition, and then asks for
        // removal only if the item is clearable and not ongoing. A CanceledException from send
        // skips both the transition and the removal, since they follow it in the same try block.
        if (mDataHolder != null && mDataHolder.hasData()) {
            NotiItemBean data = null;
            try {
                data = mDataHolder.getNotiItemDatas().get(i);
                //获取PendingIntent
                PendingIntent pendingIntent = data.getContentIntent();
                if (pendingIntent != null) {
                    pendingIntent.send();
                }
                getActivity().overridePendingTransition(R.anim.activity_in_animation,
                        R.anim.activity_hide_animation);
                if (data != null && data.isClearable() && !data.isOnGoing()) {
                    sendCancelNotificationMessage(data);
                }
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 发送删除单条数据的请求
     */
    private void sendCancelNotificationMessage(NotiItemBean data) {
        // Sends what 180017 on the 180000 channel with the item as obj; the local list is not
        // changed here.
        if (data != null) {
            Message message = new Message();
            message.what = 180017;
            message.obj = data;
            LockScreenCallBackManager.getInstance()
                    .dispatch(180000, message);
        }
    }

    /***
     * 发送删除所有Notification的请求
     */
    public void sendCancelAllNotificationMessage() {
        // Sends what 180018 on the 180000 channel with no payload.
        Message message = new Message();
        message.what = 180018;
        LockScreenCallBackManager.getInstance()
                .dispatch(180000, message);
    }

    /*** 接收获取列表数据的消息*/
    final void handleNotificationListDataReturn(Message message) {
        // Replaces, rather than merges, the holder's contents with the received list. An obj that
        // is null or not an ArrayList is ignored, and the unchecked cast does not check the
        // element type.
        if (message != null && mAdapter != null && mDataHolder != null) {
            Object obj = message.obj;
            if (obj != null && obj instanceof ArrayList) {
                ArrayList<NotiItemBean> dataList = (ArrayList<NotiItemBean>) message.obj;
                mDataHolder.clearData();
                mDataHolder.addNotiList(dataList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /*** 当有新的通知栏信息的Post时调用*/
    final void handleNotificationPost(Message message) {
        // Adds a single item and refreshes the list; the data observer then shows the header if
        // this was the first item.
        if (message != null) {
            Object obj = message.obj;
            if (obj != null && obj instanceof NotiItemBean) {
                NotiItemBean notiItemBean = (NotiItemBean) obj;
                if (mDataHolder != null) {
                    mDataHolder.addNotiItemData(notiItemBean);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Above KitKat an item matches by its notification key; at KitKat and below it must match both
     * id and package name. Only the first match is removed, and the method returns at once so the
     * for-each iterator never advances after the list changes, which would throw
     * ConcurrentModificationException. If mAdapter is null the matching item stays in the list.
     */
    final void handleNotificationRemoved(Message msg) {
        if (msg != null) {
            ArrayList<NotiItemBean> datas = mDataHolder.getNotiItemDatas();
            if (datas != null) {
                Object obj = msg.obj;
                if (obj != null && obj instanceof NotiItemBean) {
                    NotiItemBean notiItemBean = (NotiItemBean) obj;
                    // 大于19的版本，可以精确获取NotificationKey
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        String removeNotificationKey = notiItemBean.getNotificationKey();
                        for (NotiItemBean item : datas) {
                            String key = item.getNotificationKey();
                                /*
                                 * 找到相同的NotificationKey就符合移除条件，移除后返回
                                 */
                            if (removeNotificationKey != null
                                    && key != null
                                    && key.equals(removeNotificationKey)) {
                                if (mAdapter != null) {
                                    datas.remove(item);
                                    mAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                        }
                    } else {
                        int removeNotificationId = notiItemBean.getNotificationId();
                        String removePackageName = notiItemBean.getPackageName();
                        for (NotiItemBean item : datas) {
                            int id = item.getNotificationId();
                            String packageName = item.getPackageName();
                                /*
                                 * 找到相同的id和包名就符合移除条件，移除后返回
                                 */
                            if (id == removeNotificationId && removePackageName != null
                                    && packageName != null
                                    && packageName.equals(removePackageName)) {
                                if (mAdapter != null) {
                                    datas.remove(item);
                                    mAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads RAM here only if firstInit did not already do so while attached.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isAdded() && !mIsCheckRAM) {
            checkRAM();
        }
    }

    /**
     * Handles the return from the access settings screen. The flag is cleared only once access is
     * granted, so every later resume keeps checking until then.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 从系统设置页面回来后需要判断通知栏權限
        if (mIsClickToAskPermission && NotificationListenerUtil
                .isEnabled(getActivity().getApplicationContext())) {
            mIsClickToAskPermission = false;
            hideViewAndGetActiveNotifications();
            mListLayout.setVisibility(View.VISIBLE);

        }
    }


    /**
     * A slide-screen setting of 0 or 1 is stored as 2, and other values are left unchanged. Any
     * exception from the settings code is printed and ignored.
     */
    @Override
    public void onSelected() {
        super.onSelected();
        if(!mIsDestory){
            try {
                SettingsManager settingsManager = SettingsManager.getInstance(getActivity().getApplicationContext());
                int setting = settingsManager.getSlideScreen();
                if (setting == 0 || setting == 1) {
                    settingsManager.setSlideScreen(2);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returning false leaves back-press handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Unregisters the Handler from both channels before super.onDestroy and clears the static
     * field; messages already queued are dropped by the mIsDestory check in handleMessage once
     * that flag is set.
     */
    @Override
    public void onDestroy() {
        if (mSwitchContainer != null) {
            mSwitchContainer.destroy();
        }

        FullScreenHelper.release();

        if (mCallBackHandler != null) {
            LockScreenCallBackManager.getInstance()
                    .unregister(130000,
                            mCallBackHandler);

            //注销获取Notification数据的Handler
            LockScreenCallBackManager.getInstance()
                    .unregister(180000,
                            mCallBackHandler);
            mCallBackHandler = null;
        }
        super.onDestroy();
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
            mAdapter = null;
            mDataSetObserver = null;
        }

        // If the descent is still running, cancel fires its end listener, which may send the clean
        // result and starts the rise; the rise is cancelled right after.
        if (mRamBarDescendingAnim != null) {
            mRamBarDescendingAnim.cancel();
            mRamBarDescendingAnim = null;
        }

        if (mRamBarIncreasingAnim != null) {
            mRamBarIncreasingAnim.cancel();
            mRamBarIncreasingAnim = null;
        }

        if (mRequestPermissionButton != null) {
            mRequestPermissionButton.setOnClickListener(null);
            mRequestPermissionButton = null;
        }

        if (mCleanAllNotification != null) {
            mCleanAllNotification.setOnClickListener(null);
            mCleanAllNotification = null;
        }

        // The overlay is removed only when mIsGuideViewShow is true; one that was hidden by a tap
        // has already been removed.
        if (mGuideView != null && mIsGuideViewShow) {
            WindowManager windowManager = (WindowManager) getActivity().getApplication().getSystemService(Context.WINDOW_SERVICE);
            try {
                windowManager.removeView(mGuideView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mGuideView = null;
        }
        mListLayout = null;
        mPermissionLayout = null;
        mListEmptyView = null;
        mWindowParams = null;
        mRootView = null;
    }
}
