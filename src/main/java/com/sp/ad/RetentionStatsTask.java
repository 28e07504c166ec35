package com.sp.ad;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Uploads the retention summary (install and upload dates, A/B theme); a successful upload stores
 * its time as last_upload_times_test.
 */
public final class RetentionStatsTask extends StatisticsFetchTask {
    public RetentionStatsTask(Bundle parameters, SharedPreferences prefs, long time) {
        super(parameters, "retention", prefs, "last_upload_times_test", time);
    }
}
