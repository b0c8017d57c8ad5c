package com.google.android.gms.common.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.analytics.k;
import com.lorvaria.chargelock.image.ImageFileNameGenerator;
import com.lorvaria.switcher.util.DeviceInfo;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.rentetec.common.adsdk.a.a.AdConfig;
import com.rentetec.common.adsdk.a.a.AdEntity;
import com.rentetec.common.adsdk.a.a.AdFilter;
import com.rentetec.common.adsdk.a.a.AdGroup;
import com.rentetec.common.adsdk.a.a.AdSlot;
import com.rentetec.common.adsdk.task.TaskScheduler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's shared static helpers, kept in the nested class {@link Utils}.
 */
public final class DataHolder {
    private DataHolder() {
    }

    public static final class Utils {
        /**
         * One tracker per process, made by the first getTracker(Context) call. Events sent before
         * that are dropped.
         */
        private static k tracker;

        private Utils() {
        }

        /**
         * Runs the task on a background thread.
         */
        public static void runInBackground(Runnable task) {
            TaskScheduler.execute(task);
        }

        /**
         * Sends an analytics event through the tracker, with the parameters as its fields.
         */
        public static void sendEvent(String event, Map params) {
            k t;
            synchronized (Utils.class) {
                t = tracker;
            }
            if (t == null) {
                return;
            }
            HashMap<String, String> hit = new HashMap<>();
            hit.put("&t", "event");
            hit.put("&ec", event);
            if (params != null) {
                for (Object o : params.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    hit.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            t.a(hit);
        }

        /**
         * The image cache's file names: hashed URL plus the image's extension.
         */
        public static FileNameGenerator imageFileNameGenerator() {
            return new ImageFileNameGenerator();
        }

        /**
         * Starts an activity from any context; a missing activity is only logged.
         */
        public static void startActivity(Context context, Intent intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            android.support.constraint.solver.widgets.AppUtils.startActivitySafely(context, intent);
        }

        /**
         * First install time of the package, 0 when it is not installed.
         */
        public static long getFirstInstallTime(Context context, String pkg) {
            try {
                return context.getPackageManager().getPackageInfo(pkg, 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }

        /**
         * Version code of the package, 0 when it is not installed.
         */
        public static int getVersionCode(Context context, String pkg) {
            try {
                return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }

        /**
         * The device's region as the ad control names it: the lower-case SIM country, else the
         * locale's country, for example "us".
         */
        public static String getRegion(Context context) {
            return DeviceInfo.getSimCountryCode(context);
        }

        /**
         * The request body as it is posted.
         */
        public static JSONObject toRequestBody(JSONObject json) {
            return json;
        }

        /**
         * The analytics tracker, made once.
         */
        public static synchronized k getTracker(Context context) {
            if (tracker == null) {
                tracker = new k(context.getApplicationContext());
            }
            return tracker;
        }

        /**
         * The common request head "phead": app, device, network and locale of this install.
         */
        public static JSONObject buildPhead(Context context) {
            JSONObject phead = new JSONObject();
            try {
                phead.put("pkg", context.getPackageName());
                phead.put("version_name", DeviceInfo.getVersionName(context));
                phead.put("version_code", DeviceInfo.getVersionCode(context));
                phead.put("android_id", DeviceInfo.getAndroidId(context));
                phead.put("country", DeviceInfo.getSimCountryCode(context));
                phead.put("operator", DeviceInfo.getSimOperator(context));
                phead.put("locale", DeviceInfo.getLocaleString(context));
                phead.put("network", DeviceInfo.getNetworkType(context));
                phead.put("screen", DeviceInfo.getScreenSize(context));
                phead.put("timezone", DeviceInfo.getTimeZoneId());
                phead.put("timezone_name", DeviceInfo.getTimeZoneName());
                phead.put("model", Build.MODEL);
                phead.put("sdk", Build.VERSION.SDK_INT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return phead;
        }

        /**
         * Parses the ad control JSON, for example
         * {"groups":[{"region":"us","min_version":1,"max_version":20,
         * "filters":[{"slot_id":1,"allowed":true,"blocked_ids":[3]}],
         * "slots":[{"slot_id":1,"ads":[{"ad_id":1,"ad_name":"facebook","placement_id":"p1",
         * "width":320,"height":250}]}]}]}.
         * A group without region matches every region; missing version bounds are 0 and
         * Integer.MAX_VALUE; a filter without "allowed" allows its slot. Returns null when the
         * JSON has no groups or a value has the wrong type.
         */
        public static AdConfig parseAdConfig(JSONObject json) {
            try {
                AdConfig config = new AdConfig();
                ArrayList<AdGroup> groups = new ArrayList<>();
                JSONArray groupArray = json.getJSONArray("groups");
                for (int i = 0; i < groupArray.length(); i++) {
                    JSONObject g = groupArray.getJSONObject(i);
                    AdGroup group = new AdGroup();
                    group.setRegion(g.isNull("region") ? null : g.getString("region"));
                    group.setMinVersion(g.optInt("min_version", 0));
                    group.setMaxVersion(g.optInt("max_version", Integer.MAX_VALUE));
                    SparseArray<AdFilter> filters = new SparseArray<>();
                    JSONArray filterArray = g.optJSONArray("filters");
                    for (int j = 0; filterArray != null && j < filterArray.length(); j++) {
                        JSONObject f = filterArray.getJSONObject(j);
                        AdFilter filter = new AdFilter();
                        filter.setAllowed(f.optBoolean("allowed", true));
                        JSONArray blocked = f.optJSONArray("blocked_ids");
                        if (blocked != null) {
                            int[] ids = new int[blocked.length()];
                            for (int n = 0; n < ids.length; n++) {
                                ids[n] = blocked.getInt(n);
                            }
                            filter.setBlockedAdIds(ids);
                        }
                        filters.put(f.getInt("slot_id"), filter);
                    }
                    group.setFilters(filters);
                    SparseArray<AdSlot> slots = new SparseArray<>();
                    JSONArray slotArray = g.optJSONArray("slots");
                    for (int j = 0; slotArray != null && j < slotArray.length(); j++) {
                        JSONObject s = slotArray.getJSONObject(j);
                        AdSlot slot = new AdSlot();
                        ArrayList<AdEntity> entities = new ArrayList<>();
                        JSONArray ads = s.optJSONArray("ads");
                        for (int n = 0; ads != null && n < ads.length(); n++) {
                            JSONObject ad = ads.getJSONObject(n);
                            AdEntity entity = new AdEntity();
                            entity.setAdId(ad.getInt("ad_id"));
                            entity.setAdName(ad.optString("ad_name", null));
                            entity.setPlacementId(ad.optString("placement_id", null));
                            entity.setWidth(ad.optInt("width"));
                            entity.setHeight(ad.optInt("height"));
                            entities.add(entity);
                        }
                        slot.setEntities(entities);
                        slots.put(s.getInt("slot_id"), slot);
                    }
                    group.setSlots(slots);
                    groups.add(group);
                }
                config.setGroups(groups);
                return config;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
