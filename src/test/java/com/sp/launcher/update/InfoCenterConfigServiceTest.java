package com.sp.launcher.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import localserver.LocalServer;

/** The info-center config: the service fetches it from the config server (here the local one) and keeps it. */
@RunWith(RobolectricTestRunner.class)
public class InfoCenterConfigServiceTest {
    private final File config = new File(InfoCenterConfigService.getConfigFilePath());

    @Before
    public void setUp() {
        LocalServer.start();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    /** Starts the service with the intent requestInfoCenterConfig sends and waits for its worker. */
    private static void request(int version) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        InfoCenterConfigService.requestInfoCenterConfig(app, version);
        Intent started = shadowOf(app).getNextStartedService();
        InfoCenterConfigService service = Robolectric.buildService(InfoCenterConfigService.class, started)
                .create().startCommand(0, 1).get();
        // The IntentService works on its own thread and stops itself when done.
        for (int i = 0; i < 800 && !shadowOf(service).isStoppedBySelf(); i++) Thread.sleep(25);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theServedConfigIsKeptUnlessTheCallerHasANewerVersion() throws Exception {
        request(4);
        assertFalse(config.exists());

        request(3);
        assertTrue(config.exists());
        JSONObject kept = new JSONObject(InfoCenterConfigService.readConfigFile());
        assertEquals(3, kept.getInt("message_version"));
        assertEquals("Welcome", kept.getString("message_title"));
    }
}
