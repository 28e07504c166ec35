package com.liblauncher.launcherguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

// The default-launcher switch of the settings: it sends the home intent for the user to choose
// and leaves the helper home activity disabled again.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class HomeResetTest {

    @Test
    public void sendsTheHomeIntentAndDisablesTheHelperHomeAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeReset.a(activity);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_MAIN, sent.getAction());
        assertTrue(sent.hasCategory(Intent.CATEGORY_HOME));
        ComponentName helper = new ComponentName(activity, com.sp.launcher.setting.sub.HomeReset.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                activity.getPackageManager().getComponentEnabledSetting(helper));
    }
}
