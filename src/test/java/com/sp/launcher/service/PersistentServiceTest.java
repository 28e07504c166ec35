package com.sp.launcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersistentServiceTest {

    @Test
    public void staysAndAsksToBeRestartedAfterBeingKilled() {
        PersistentService service = Robolectric.buildService(PersistentService.class).create().get();
        // A sticky restart comes with a null intent, which the service must accept.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        assertFalse(shadowOf(service).isStoppedBySelf());
    }
}
