package com.sp.ad;

import android.content.SharedPreferences;
import android.os.Bundle;

/** Uploads the daily ad counters; a successful upload stores its time as last_upload_times. */
public final class OfferStatsUploadTask extends StatisticsFetchTask {
    public OfferStatsUploadTask(Bundle parameters, SharedPreferences prefs, long time) {
        super(parameters, "daily", prefs, "last_upload_times", time);
    }
}
