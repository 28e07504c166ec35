package com.sp.launcher.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The keep-alive job LauncherApplication schedules when the program first starts. */
@RunWith(RobolectricTestRunner.class)
public class AliveJobServiceTest {
    @Test
    public void theFirstStartSchedulesTheTwoHourlyJobWhoseRunsEndAtOnceAndAreRetried() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(AliveJobService.jobId);
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        assertEquals(2 * 60 * 60 * 1000L, job.getIntervalMillis());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());

        AliveJobService service = Robolectric.buildService(AliveJobService.class).create().get();
        assertFalse(service.onStartJob(null));
        assertTrue(service.onStopJob(null));
    }
}
