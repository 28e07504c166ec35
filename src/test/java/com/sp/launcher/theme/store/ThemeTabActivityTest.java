package com.sp.launcher.theme.store;

import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The two-page theme store (online, installed). */
@RunWith(RobolectricTestRunner.class)
public class ThemeTabActivityTest {
    @Test
    public void closingTheStoreLetsGoOfTheOnlinePagesRewardReceiver() {
        ActivityController<ThemeTabActivity> store = Robolectric.buildActivity(ThemeTabActivity.class).setup();
        BroadcastReceiver reward = ((ThemeOnlineView) store.get().onlineView).rewardReceiver;
        store.pause().stop().destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(reward, registered.broadcastReceiver);
        }
    }
}
