package com.sp.launcher.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statistics job as the system runs it: bound through the job permission, it ends at once and asks for no retry. */
@RunWith(RobolectricTestRunner.class)
public class UploadStatisServiceTest {
    @Test
    public void theSystemMayBindTheJobWhichEndsAtOnceAndIsNotRescheduled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, UploadStatisService.class), PackageManager.GET_META_DATA);
        // JobScheduler refuses a job whose service lacks this permission.
        assertEquals("android.permission.BIND_JOB_SERVICE", info.permission);
        assertFalse(info.exported);

        UploadStatisService service = Robolectric.buildService(UploadStatisService.class).create().get();
        assertFalse(service.onStartJob(null));
        assertFalse(service.onStopJob(null));
    }
}
