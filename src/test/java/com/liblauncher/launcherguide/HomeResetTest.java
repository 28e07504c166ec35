package com.liblauncher.launcherguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.TwoStatePreference;
import android.widget.ListView;

import com.sp.launcher.R;
import com.sp.launcher.setting.pref.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

// The default-launcher switch of the settings: it shows whether this is the default home, and a
// tap sends the home intent for the user to choose, leaving the helper home activity disabled.
@RunWith(RobolectricTestRunner.class)
public class HomeResetTest {

    @Test
    public void theDefaultLauncherSwitchSendsTheHomeIntentAndDisablesTheHelperHomeAgain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment page = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        TwoStatePreference isDefault = (TwoStatePreference) page.findPreference("pref_set_default_launcher");
        assertEquals(SettingsActivity.isDefaultLauncher(settings), isDefault.isChecked());

        ListView rows = page.getView().findViewById(android.R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) == isDefault) rows.performItemClick(null, i, i);
        }

        Intent sent = shadowOf(settings).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_MAIN, sent.getAction());
        assertTrue(sent.hasCategory(Intent.CATEGORY_HOME));
        ComponentName helper = new ComponentName(settings, com.sp.launcher.setting.sub.HomeReset.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                settings.getPackageManager().getComponentEnabledSetting(helper));
    }
}
