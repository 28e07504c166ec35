/*
 * Collects ad statistics for the launcher. It builds parameter bundles for single show or click
 * events and keeps daily Facebook request, show and click counters in the pref_astatis
 * preferences. Once per 24 hours it reports those counters through EventTracker and queues an
 * upload task. Every network upload runs on AsyncExecutor, and each upload path is gated on
 * ChargingVersionService.isSendAdStatistic. The static counters mirror two of the stored counts,
 * and a separate stored timestamp throttles a focus ad to once per 20 minutes.
 */
package com.sp.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.charging.model.MobiOfferService;
import com.charging.util.AdvertisingIdUtil;
import com.lib.ch.ChargingVersionService;
import com.sp.common.AsyncExecutor;
import com.sp.common.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseAdSlot;

public final class AdStatistics {

    /**
     * Cached copies of stored counters; -1 means the value has not been loaded from preferences in
     * this process yet.
     */
    public static int fbDailyRequestCount = -1;
    public static int fbDailyAllRequestCount = -1;

    public static void loadDailyRequestCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref_astatis", 0);
        fbDailyRequestCount = prefs.getInt("newad_fb_daily_request_para", 0);
    }

    /**
     * Only non-null event fields are added, so absent values are left out of the bundle rather
     * than sent as null, while gaid, SIM country and product version are always set.
     */
    public static void sendStatistic(Context context, AdEvent ae) {
        if (ChargingVersionService.isSendAdStatistic(context) && context != null) {
            Bundle parameters = new Bundle();
            parameters.putString("gaid", AdvertisingIdUtil.getAdvertisingId(context));
            parameters.putString("country_mobile", CountryHelper.getSimCountry(context));
            parameters.putString("product_version", "2.3");

            if (ae.module != null) {
                parameters.putString("product_name", ae.module);
            }
            if (ae.network != null) {
                parameters.putString("ad_source", ae.network);
            }
            if (ae.place != null) {
                parameters.putString("ad_placement", ae.place);
            }
            if (ae.adType != null) {
                parameters.putString("ad_type", ae.adType);
            }
            if (ae.action != null) {
                parameters.putString("ad_action", ae.action);
            }

            StringBuilder builder = new StringBuilder();
            builder.append("广告统计:").append(parameters.toString());

            // The upload runs on the shared pool, so this method returns before anything is sent.
            AsyncExecutor.execute(new StatisticsFetchTask(parameters));
        }
    }

    public static void logShowEvent(Context context, BaseAdSlot ad) {
        AdEvent ae = new AdEvent();
        ae.adType = ad.type;
        ae.place = ad.place;
        ae.network = ad.source;
        ae.action = "show";
        ae.module = "super_p";
        // Facebook shows are also tracked under an event whose name encodes how many minutes have
        // passed since the launcher package was first installed.
        if (ae.network.equals("fb")) { // 按安装时长打点
            // Holds the current time in milliseconds; subtracting firstInstallTime and dividing by
            // 60000 gives whole minutes.
            long termSeconds = System.currentTimeMillis();
            long folderTime = 0;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo("launcher.super.p.launcher", 0);
                    if (packageInfo != null) {
                        folderTime = packageInfo.firstInstallTime;
                        long termMinutes = (termSeconds - folderTime) / 60000;
                        // Every bucket except the first has an inclusive upper bound: 9 minutes
                        // gives the 0_10m event, exactly 10 gives 10m_30m, 45 gives 30m_1h, and
                        // 3000 minutes (over 2880, under 4320) gives 48h_72h.
                        String eventName =
                                termMinutes < 10 ? "fbad_popup_0_10m_para" :
                                        termMinutes <= 30 ? "fbad_popup_10m_30m_para" :
                                                termMinutes <= 60 ? "fbad_popup_30m_1h_para" :
                                                        termMinutes <= 120 ? "fbad_popup_1h_2h_para" :
                                                                termMinutes <= 24 * 60 ? "fbad_popup_2h_24h_para" :
                                                                        termMinutes <= 48 * 60 ? "fbad_popup_24h_48h_para" :
                                                                                termMinutes <= 72 * 60 ? "fbad_popup_48h_72h_para" :
                                                                                        "fbad_popup_72h_above_para";
                        EventTracker.trackEventWithType(context, eventName, ae.place);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package is not installed, the bucket event is skipped but the general
                    // show statistic below is still sent.
                    e.printStackTrace();
                }
            }
        }
        sendStatistic(context, ae);
    }

    /**
     * Does a read-increment-write on the stored count, and mirrors the new value into the static
     * fields for the two Facebook request keys. Because apply writes asynchronously, the in-memory
     * value is current before the file is.
     */
    public static void incrementCounter(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("pref_astatis", 0);
        int count = prefs.getInt(key, 0);
        count++;
        if (TextUtils.equals(key, "newad_fb_daily_request_para")) {
            fbDailyRequestCount = count;
        } else if (TextUtils.equals(key, "newad_fb_daily_all_request_para")) {
            fbDailyAllRequestCount = count;
        }
        prefs.edit().putInt(key, count).apply();
    }

    public static void loadAllRequestCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref_astatis", 0);
        fbDailyAllRequestCount = prefs.getInt("newad_fb_daily_all_request_para", 0);
    }

    public static void logClickEvent(Context context, BaseAdSlot ad) {
        AdEvent ae = new AdEvent();
        ae.adType = ad.type;
        ae.place = ad.place;
        ae.network = ad.source;
        ae.action = "click";
        ae.module = "super_p";

        sendStatistic(context, ae);
    }

    public static void saveThemeState(Context context, String themeID) {
        SharedPreferences prefs = context.getSharedPreferences("pref_astatis", 0);
        // commit writes synchronously; the stored value later becomes the ab_test field in
        // uploadTestStatistics.
        prefs.edit().putString("theme_default_state", themeID).commit();
    }

    public static void uploadDailyStatistics(Context context) {
        if (ChargingVersionService.isSendAdStatistic(context) && context != null) {
            long now = System.currentTimeMillis();
            SharedPreferences statisticPrefs = context.getSharedPreferences("pref_astatis", 0);
            // A missing timestamp defaults to -1, so the first call always passes the 24-hour
            // check.
            long lastTimes = statisticPrefs.getLong("last_upload_times", -1);
            if (now - lastTimes > 24 * 3600 * 1000) {
                int showCount = statisticPrefs.getInt("newad_fb_daily_show_para", 0);
                int allRequstCount = statisticPrefs.getInt("newad_fb_daily_all_request_para", 0);
                int requstCount = statisticPrefs.getInt("newad_fb_daily_request_para", 0);
                int clickCount = statisticPrefs.getInt("newad_fb_daily_click_para", 0);

                // Reported values are capped: request counts above 200 are sent as 201 and the
                // other counts above 100 as 101, so 350 requests report 201.
                EventTracker.trackEventWithType(context, "newad_fb_daily_request_para", "" + Math.min(201, requstCount));
                EventTracker.trackEventWithType(context, "newad_fb_daily_all_request_para", "" + Math.min(101, allRequstCount));
                EventTracker.trackEventWithType(context, "newad_fb_daily_click_para", "" + Math.min(101, clickCount));
                EventTracker.trackEventWithType(context, "newad_fb_daily_show_para", "" + Math.min(101, showCount));
                // Counters are cleared right after reporting so the next window starts from zero,
                // and fbDailyRequestCount is reset to -1 so it reads as unloaded.
                statisticPrefs.edit().remove("newad_fb_daily_show_para").remove("newad_fb_daily_click_para")
                        .remove("newad_fb_daily_all_request_para").remove("newad_fb_daily_request_para").apply();
                fbDailyRequestCount = -1;
                Bundle parameters = new Bundle();

                parameters.putString("gaid", AdvertisingIdUtil.getAdvertisingId(context));
                parameters.putString("country_mobile", CountryHelper.getSimCountry(context));
                parameters.putString("product_version", "2.3");

                parameters.putString("product_name", "super_p");
                parameters.putString("ad_action", "null");

                StringBuilder builder = new StringBuilder();
                builder.append("广告统计:").append(parameters.toString());
                // The task receives the preferences and this call's timestamp; last_upload_times
                // is not written in this method.
                AsyncExecutor.execute(new OfferStatsUploadTask(parameters, statisticPrefs, now));
            }
        }
    }


    private static final String LAUNCHER_FOCUS_SHOW_AD = "launcher_focus_show_ad";

    public static void uploadTestStatistics(Context context) {
        if (ChargingVersionService.isSendAdStatistic(context) && context != null) {
            long now = System.currentTimeMillis();
            SharedPreferences statisticPrefs = context.getSharedPreferences("pref_astatis", 0);
            // Uses its own timestamp key, so this 24-hour window runs independently of the daily
            // counter upload.
            long lastTimes = statisticPrefs.getLong("last_upload_times_test", -1);

            String theme = statisticPrefs.getString("theme_default_state", "theme_circle_unify_on");
            if (now - lastTimes > 24 * 3600 * 1000) {
                PackageManager packageManager = context.getPackageManager();
                // -1 marks an unknown install time, and integer division turns it into an
                // install_date of 0.
                long folderTime = -1;
                if (packageManager != null) {
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo("launcher.super.p.launcher", 0);
                        if (packageInfo != null) {
                            folderTime = packageInfo.firstInstallTime;
                        }
                    } catch (Exception e) {

                    }
                }

                JSONObject obj = new JSONObject();
                try {
                    obj.put("gaid", AdvertisingIdUtil.getAdvertisingId(context));
                    obj.put("country_mobile", MobiOfferService.getMobileCountry(context));
                    obj.put("product_version", "2.3");

                    obj.put("product_name", "super_p");
                    obj.put("android_version", "" + Build.VERSION.SDK_INT);
                    obj.put("install_date", "" + folderTime / 1000);
                    obj.put("upload_date", "" + System.currentTimeMillis() / 1000);
                    obj.put("ab_test", theme);

                    StringBuilder builder = new StringBuilder();
                    builder.append("广告统计:").append(obj.toString());

                } catch (JSONException e) {
                    // On a JSON error nothing is queued, and the timestamp is left untouched here.
                    e.printStackTrace();
                    return;
                }
                Bundle parameters = new Bundle();
                // The whole JSON record travels as one string under the bundle key "key".
                parameters.putString("key", obj.toString());
                AsyncExecutor.execute(new RetentionStatsTask(parameters, statisticPrefs, now));
            }
        }
    }

    public static boolean shouldShowFocusAd(Context context) {
        long curr = System.currentTimeMillis();
        SharedPreferences prefs = context.getSharedPreferences("pref_astatis", 0);
        long past = prefs.getLong(LAUNCHER_FOCUS_SHOW_AD, -1L);
        // 1,200,000 ms is 20 minutes, and with no stored time the default -1 makes the first check
        // true.
        return curr - past > 1200000L;
    }

    /**
     * Call this after showing the focus ad so that shouldShowFocusAd returns false for the next 20
     * minutes.
     */
    public static void markFocusAdShown(Context context) {
        long curr = System.currentTimeMillis();
        SharedPreferences prefs = context.getSharedPreferences("pref_astatis", 0);
        prefs.edit().putLong(LAUNCHER_FOCUS_SHOW_AD, curr).apply();
    }
}
