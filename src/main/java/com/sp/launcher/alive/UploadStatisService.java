/*
 * Scheduled job service that does no work: each job ends at once and is never rescheduled.
 */
package com.sp.launcher.alive;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
@SuppressLint("Registered")
public class UploadStatisService extends JobService {

    public static final int defaultValue = 0x00;

    @Override
    public final boolean onStartJob(JobParameters params) {
        // False tells the system the job is already finished.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // False asks the scheduler not to retry a stopped job.
        return false;
    }

}
