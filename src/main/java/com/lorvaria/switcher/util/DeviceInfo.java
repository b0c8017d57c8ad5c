/*
 * Static helpers that read device, SIM, locale, network, package and display details and return
 * them as strings or ints. Several of them catch their own failures and return a fallback instead
 * of throwing. The SIM country falls back to the default locale, the operator to "000", the
 * network type and version name to an empty string, and the version code to 0.
 */
package com.lorvaria.switcher.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;
import java.util.TimeZone;

/**
 * 机器信息工具
 */
public final class DeviceInfo {

    /**
     * Computed once, when the class loads.
     */
    public final static boolean isApi17OrLater;

    static {
        isApi17OrLater = Build.VERSION.SDK_INT >= 17;
    }

    public static String getDeviceId(Context context) {
        return ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
    }

    public static String getAndroidId(Context context) {
        // A null context gives null instead of throwing.
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(), "android_id");
        } else {
            return null;
        }
    }


    public static String getSimCountryCode(Context context) {
        String countryCode;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            countryCode = null;
            if (telephonyManager != null) {
                // Example: a SIM ISO of "DE" gives "de".
                countryCode = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable t) {
            countryCode = null;
        }
        // A missing telephony service, an exception or an empty ISO all fall back to the default
        // locale's country, for example "us" for en_US.
        if (countryCode == null) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        } else if (countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }


    /**获取SIM卡网络码*/
    public static String getSimOperator(Context context) {
        // Returned unchanged when the context is null or the lookup throws.
        String txt = "000";
        try {
            if (context != null)
                txt = ((TelephonyManager) context.getSystemService("phone")).getSimOperator();
        } catch (Throwable t) {
        }
        return txt;
    }

    /**获取 语言_国家 字符串*/
    public static String getLocaleString(Context context) {
        String str = null;
        Locale locale = Locale.getDefault();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                str = telephonyManager.getSimCountryIso();
                // The language always comes from the default locale and the country from the SIM
                // when it has one, for example locale fr_FR with SIM ISO "BE" gives "fr_be".
                if ((str != null) && (!str.equals(""))) {
                    str = String.format("%s_%s", new Object[]{locale.getLanguage().toLowerCase(), str.toLowerCase()});
                }
            } else {
                str = null;
            }
        } catch (Throwable t) {
        }
        // No SIM country, no telephony service or an exception leaves str null or empty, so both
        // parts come from the locale, for example "fr_fr".
        if ((str == null) || (str.equals(""))) {
            str = String.format("%s_%s", new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }
        if (str == null) {
            str = "error";
        }
        return str;
    }

    /**获取网络类型*/
    public static String getNetworkType(Context context) {
        // Stays empty when no network is active.
        String network = "";
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    network = "WIFI";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Only the subtypes listed map to a generation; any other mobile subtype, LTE
                    // included, reports "UNKNOW".
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            network = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            network = "3G/4G";
                            break;
                        default:
                            network = "UNKNOW";
                    }
                } else {
                    network = "UNKNOW";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure also gives the empty string, the same as having no active network.
            network = "";
        }

        return network;
    }

    public static String getVersionName(Context context) {
        // Returned when the package lookup throws.
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static int getVersionCode(Context context) {
        // Returned when the package lookup throws.
        int versioncode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versioncode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
        // Width comes first, for example "1080*1920" on a portrait 1080 by 1920 display.
        return displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
    }

    public static String getTimeZoneName(){
        // The short standard-time name of the default zone, for example "PST" for
        // America/Los_Angeles even in summer, because daylight is passed as false.
        return TimeZone.getDefault().getDisplayName(false,TimeZone.SHORT);
    }

    public static String getTimeZoneId(){
        // A zone id such as "America/Los_Angeles".
        return TimeZone.getDefault().getID();
    }
}
