package com.sp.launcher.alive;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The periodic keep-alive job LauncherApplication schedules on a new install (job 1010, any
 * network, every two hours). Each run only wakes the process, so it finishes at once.
 */
public class AliveJobService extends JobService {

    public static final int jobId = 1010;

    @Override
    public final boolean onStartJob(JobParameters params) {
        // False: no work is left running, so no jobFinished call is owed.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // True: a stopped run is retried, so the periodic wake-up is not lost.
        return true;
    }
}
