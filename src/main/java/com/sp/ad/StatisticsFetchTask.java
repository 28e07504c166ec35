package com.sp.ad;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.sp.launcher.util.HttpFetcher;

import java.io.IOException;

/**
 * Sends one ad statistic (the bundle as query parameters) to the statistics server, which is the
 * host of the setting "launcher.server" (the local stand-in server). A failed send is dropped. The
 * daily uploads also store their time under timeKey, but only when the send succeeded, so a failed
 * one is tried again on the next call.
 */
public class StatisticsFetchTask implements Runnable {
    final Bundle parameters;
    private final String path;
    private final SharedPreferences prefs;
    private final String timeKey;
    private final long time;

    public StatisticsFetchTask(Bundle parameters) {
        this(parameters, "event", null, null, 0L);
    }

    StatisticsFetchTask(Bundle parameters, String path, SharedPreferences prefs, String timeKey, long time) {
        this.parameters = parameters;
        this.path = path;
        this.prefs = prefs;
        this.timeKey = timeKey;
        this.time = time;
    }

    static String statisticsUrl(String path) {
        return "http://" + System.getProperty("launcher.server", "127.0.0.1") + "/kklauncher/ad_statistics/" + path;
    }

    @Override
    public void run() {
        try {
            HttpFetcher.fetch(statisticsUrl(path), parameters);
        } catch (IOException | RuntimeException e) {
            return;
        }
        if (prefs != null) {
            prefs.edit().putLong(timeKey, time).apply();
        }
    }
}
