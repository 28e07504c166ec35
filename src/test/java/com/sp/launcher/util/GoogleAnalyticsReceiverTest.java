package com.sp.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsReceiverTest {

    private static List<String> installSources(String referrer) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        ShadowLooper.idleMainLooper();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PrefsHelper")) {
            logged.add(item.msg);
        }
        return logged;
    }

    @Test
    public void referrerBroadcastLogsTheInstallSource() {
        List<String> logged = installSources("utm_source=fb_ad&utm_medium=cpc");
        assertEquals(1, logged.size());
        assertEquals("new_install_from_ad_place_para: fb_ad", logged.get(0));
    }

    @Test
    public void referrerWithoutSourceLogsNothing() {
        assertTrue(installSources("utm_medium=cpc").isEmpty());
    }
}
