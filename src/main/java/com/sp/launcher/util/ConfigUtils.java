package com.sp.launcher.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

/**
 * What the update screen and notices need: this app's version code, whether the user has not
 * bought the premium upgrade, and opening the store or a web page.
 */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** True unless the premium upgrade was bought (AppUtils.isPrime). */
    public static boolean isFreeUser(Context context) {
        return !AppUtils.isPrime(context);
    }

    /** This app's page in the store. */
    public static void openMarket(Context context) {
        openMarketUrl(context, "market://details?id=" + context.getPackageName());
    }

    /** A store link; without a store app, the same page on the web. */
    public static void openMarketUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (url.startsWith("market://"))
                openWebUrl(context, "https://play.google.com/store/apps/" + url.substring("market://".length()));
        }
    }

    public static void openWebUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
