// Stand-in for the charging-screen ad SDK's remote config (com.lib.ch): no config server, so every ad channel is off and no ad statistic is sent.
package com.lib.ch;

import android.content.Context;

public final class ChargingVersionService {
    private ChargingVersionService() {
    }

    /** Host (host:port) of the config server: the local stand-in server's setting "launcher.server". */
    public static String getServiceIP(Context context) {
        return System.getProperty("launcher.server", "127.0.0.1");
    }

    public static boolean isUseMobVistaSdk(Context context) {
        return false;
    }

    public static boolean isSendAdStatistic(Context context) {
        return false;
    }

    public static boolean isFBNativeOnlyClickButton(Context context) {
        return false;
    }

    public static boolean isChargingAllowKKAd(Context context) {
        return false;
    }

    public static boolean isPopupClickBlankNotClose(Context context) {
        return false;
    }

    public static boolean isPopupShowUpper(Context context) {
        return false;
    }

    /** Minutes between native-ad refreshes. */
    public static int getFBAdIntermit(Context context) {
        return 30;
    }

    /** Ad channel order of the charging popup; empty: no channel configured. */
    public static String getPopupAdCtr(Context context) {
        return "";
    }

    public static String getBoostAdCtr(Context context) {
        return "";
    }

    public static String getAdMobPopupPid(Context context) {
        return "";
    }

    public static void savePopupAdShow(Context context) {
    }

    public static void saveLastShowChargingTime(Context context) {
    }
}
