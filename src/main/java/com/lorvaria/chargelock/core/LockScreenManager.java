package com.lorvaria.chargelock.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaria.chargelock.ad.NativeAdBitmapHolder;
import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.image.AppIconImageDownloader;
import com.lorvaria.chargelock.lockscreen.ILockScreenConsts;
import com.lorvaria.chargelock.lockstate.LockStateAdapter;
import com.lorvaria.chargelock.lockstate.LockStateListener;
import com.lorvaria.chargelock.setting.data.SettingsManager;
import com.lorvaria.chargelock.util.ImageUtils;
import com.google.android.gms.common.data.DataHolder;
import com.rentetec.common.adsdk.a.b.AdWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import org.json.JSONObject;

/**
 * Lock screen SDK entry point
 */
public class LockScreenManager {
    private static volatile LockScreenManager sInstance;

    // Context and configuration passed to init
    private CoreConfig mCoreConfig = new CoreConfig();
    // Current app info and the ads shown on the lock screen
    private LockScreenCurrentAppInfo mAppInfo;
    private AdInfoHolder mAdInfoHolder;
    // Load picture configuration information
    private OptionsHolder mOptionsHolder;

    private boolean mEnabled = true;
    // Click callback
    private View.OnClickListener mOnClickListener;
    // Lock screen lifecycle callbacks
    private LockStateAdapter mLifecycleCallback;
    private LockStateListener mLifecycleListener;
    private Context mContext;
    private boolean mInit = false;

    private LockScreenManager() {
        new StartupTrigger();
        mAppInfo = new LockScreenCurrentAppInfo();
        mAdInfoHolder = new AdInfoHolder();
        mOptionsHolder = new OptionsHolder();
    }

    public static LockScreenManager getInstance() {
        if (sInstance == null) {
            synchronized (LockScreenManager.class) {
                if (sInstance == null)
                    sInstance = new LockScreenManager();
            }
        }
        return sInstance;
    }

    /**
     * Order matters: CoreConfig.init throws on a null context before anything else, so mInit stays
     * false and checkInit keeps rejecting calls. mInit turns true before the broadcast and
     * settings write, so a failure there still leaves the manager marked initialized.
     */
    public final void init2(Context context, final JSONObject config) {
        // Initialize the core configuration
        mCoreConfig.init(context, config);

        // Load the app info and set up the image loader
        mAppInfo.initAppInfo(context);
        ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(context)
                        .diskCacheFileNameGenerator(DataHolder.Utils.imageFileNameGenerator())
                        .imageDecoder(new AppIconImageDownloader(context))
                        .imageDownloader(new BaseImageDownloader(context))
                        .build());
        mContext = context;
        mInit = true;
        // Broadcast that the charge lock screen type is off
        Intent intent = new Intent();
        intent.setAction("action.lock_screen_type_change");
        intent.putExtra("is_charge_screen", false);
        // With the package name as category, only receivers whose filter lists that category
        // match.
        intent.addCategory(mContext.getPackageName());
        mContext.sendBroadcast(intent);
        // Each init resets the stored charge screen flag to false.
        SettingsManager.getInstance(mContext).setChargeScreen(false);
        ImageUtils.init(context);

    }

    /**
     * Returns the main thread Handler
     *
     * @return
     */
    public final Handler getHandler() {
        checkInit();
        return CoreConfig.getMainHandler();
    }

    /**
     * Returns the context passed to init
     *
     * @return
     */
    public final Context getContext() {
        checkInit();

        return mCoreConfig.getContext();
    }


    /**
     * Returns the configuration passed to init
     *
     * @return
     */
    public final JSONObject getConfig() {
        // Skips checkInit: returns null before init instead of throwing.
        return mCoreConfig.getConfig();
    }


    /**
     * Always returns null
     *
     * @return
     */
    public final View getView() {
        // Still throws before init, matching the other accessors.
        checkInit();

        return null;
    }

    /**
     * Gets the application name that needs to be displayed on the lock screen
     *
     * @return
     */
    public final String getAppName() {
        // Name and icon come from init2 and do not change through this class.
        checkInit();

        return mAppInfo.getCurrentAppName();
    }

    /**
     * Gets the application icon that needs to be displayed on the lock screen
     *
     * @return
     */
    public final Drawable getAppIcon() {
        checkInit();

        return mAppInfo.getCurrentAppIcon();
    }

    /**
     * Sets the bannerAd shown on the lock screen
     *
     * @param bannerAd
     */
    public final void setBannerAd(AdWrapper bannerAd) {
        // The banner ad is the holder's first slot; the icon ad is the second.
        checkInit();

        mAdInfoHolder.setFirstAd(bannerAd);
    }

    public final AdWrapper getBannerAd() {
        checkInit();

        return mAdInfoHolder.getFirstAd();
    }

    /**
     * Sets the IconAd to be displayed on the lock screen
     */
    public final void setIconAd(AdWrapper iconAd) {
        checkInit();

        mAdInfoHolder.setSecondAd(iconAd);
    }

    public final AdWrapper getIconAd() {
        checkInit();

        return mAdInfoHolder.getSecondAd();
    }

    /**
     * Gets the images loaded for the banner ad
     *
     * @return
     */
    public final NativeAdBitmapHolder getAdBitmapHolder() {
        checkInit();

        // Only the banner ad's images; the icon ad's holder is not exposed here.
        return mAdInfoHolder.getFirstBitmapHolder();
    }

    /**
     * Users can set the Configuration of the picture download
     *
     * @param options
     */
    public final void setDisplayOptions(DisplayImageOptions options) {
        // The null check comes before checkInit, so a null argument throws this message even
        // before init.
        if (options == null) {
            throw new RuntimeException("you set a null options!");
        }

        checkInit();

        mOptionsHolder.setPrimaryOptions(options);
    }

    /**
     * Get the Options information for the picture download
     *
     * @return
     */
    public final DisplayImageOptions getDisplayOptions() {
        checkInit();

        // When nothing was set, a new default object is built on every call, so successive results
        // need not be the same instance.
        return mOptionsHolder.getPrimaryOptions() != null ? mOptionsHolder.getPrimaryOptions() : createDefaultOptions();
    }


    /**
     * Set the display options for the default image
     *
     * @param options
     */
    public final void setDefaultOptions(DisplayImageOptions options) {
        if (options == null) {
            throw new RuntimeException("you set a null options!");
        }

        checkInit();

        mOptionsHolder.setFallbackOptions(options);
    }


    /**
     * Get the default image download control parameters
     *
     * @return
     */
    public final DisplayImageOptions getDefaultOptions() {
        checkInit();

        // Same fallback as getDisplayOptions: a fresh default per call when unset.
        return mOptionsHolder.getFallbackOptions() != null ? mOptionsHolder.getFallbackOptions() : createDefaultOptions();
    }


    /**
     * Gets the callback interface for the click event on lock screen
     *
     * @return
     */
    public final View.OnClickListener getOnClickListener() {
        // Click and lifecycle accessors skip checkInit and may be used before init; null clears a
        // callback.
        return mOnClickListener;
    }

    /**
     * Set the callback interface for lock screen clicks
     *
     * @param onClickListener
     */
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public final LockStateAdapter getLifecycleCallback() {
        return mLifecycleCallback;
    }

    /**
     * Set the callback interface for lock screen lifecycle
     *
     * @param lifecycleCallback
     */
    public final void setLifecycleCallback(LockStateAdapter lifecycleCallback) {
        this.mLifecycleCallback = lifecycleCallback;
    }

    /**
     * Independent of mLifecycleCallback; both may be set at once.
     */
    public final LockStateListener getLifecycleListener() {
        return mLifecycleListener;
    }

    public final void setLifecycleListener(LockStateListener mLifecycleListener) {
        this.mLifecycleListener = mLifecycleListener;
    }

    /**
     * Whether the charging lock screen is marked as shown
     *
     * @return
     */
    public final boolean isChargeShown() {
        checkInit();

        // Reads the flag through the context stored by init2.
        return SettingsManager.getInstance(mContext).isShownChargeScreen();
    }

    /**
     * Broadcasts and stores whether the charging lock screen is shown
     *
     * @param isShown
     */
    public final void setChargeShown(boolean isShown) {
        checkInit();

        // Same package-category broadcast as init2, carrying the new value under
        // charge_screen_shown.
        Intent intent = new Intent();
        intent.setAction("action.lock_screen_setting_change");
        intent.putExtra("charge_screen_shown", isShown);
        intent.addCategory(mContext.getPackageName());
        mContext.sendBroadcast(intent);
        SettingsManager.getInstance(mContext).setShownChargeScreen(isShown);
    }

    /**
     * Whether the lock screen is enabled
     */
    public final boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Notifies listeners that the lock screen status changed
     */
    public final void notifyChanged() {
        checkInit();

        // Subscribers of type 160000 and catch-all subscribers each get a posted copy of what
        // 160016.
        Message message = new Message();
        message.what = ILockScreenConsts.IMsgId.EXIT_LOCK_SCREEN;
        LockScreenCallBackManager.getInstance().dispatch(ILockScreenConsts.IMsgId.BASE_MANAGER_ID, message);

    }

    // Default image display options
    private static DisplayImageOptions createDefaultOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    // Throws if init has not been called
    private void checkInit() {
        // mInit is set only by init2, and never reset in this class.
        if (!mInit) {
            throw new RuntimeException("please call the init() method first!");
        }
    }

}
