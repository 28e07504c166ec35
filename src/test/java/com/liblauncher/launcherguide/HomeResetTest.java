package com.liblauncher.launcherguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.preference.PreferenceFragment;
import android.preference.TwoStatePreference;

import com.sp.da.billing.HomeSettings;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.setting.pref.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

// The default-launcher switch of the settings: it shows whether this app holds the home role, and a
// tap sends the home intent for the user to choose, leaving the helper home activity disabled.
@RunWith(RobolectricTestRunner.class)
public class HomeResetTest {

    private static TwoStatePreference defaultSwitch(SettingsActivity settings) {
        PreferenceFragment page = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        return (TwoStatePreference) page.findPreference("pref_set_default_launcher");
    }

    @Test
    public void theDefaultLauncherSwitchFollowsTheHomeRoleAndATapSendsTheHomeIntent() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        // Alone in answering the home intent, the launcher holds the home role.
        assertTrue(defaultSwitch(HomeSettings.fromHome(launcher)).isChecked());

        // Another home app installed takes the role.
        ComponentName other = new ComponentName("com.example.home", "com.example.home.Home");
        HomeScreenFixture.install(other.getPackageName());
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(other, home);
        SettingsActivity settings = HomeSettings.fromHome(launcher);
        assertFalse(defaultSwitch(settings).isChecked());

        HomeSettings.tap(settings, "pref_set_default_launcher");
        Intent sent = shadowOf(settings).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_MAIN, sent.getAction());
        assertTrue(sent.hasCategory(Intent.CATEGORY_HOME));
        ComponentName helper = new ComponentName(settings, com.sp.launcher.setting.sub.HomeReset.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                settings.getPackageManager().getComponentEnabledSetting(helper));
    }
}
