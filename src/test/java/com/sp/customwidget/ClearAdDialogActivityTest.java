package com.sp.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.sp.ad.NativeAdManager;
import com.sp.launcher.R;
import com.sp.launcher.setting.pref.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Analytics;

// The ad dialog (only-ad mode, as the manifest declares it) against the ad SDK stand-ins: every network is asked, none has an ad, so no ad card is made and the dialog hides.
@RunWith(RobolectricTestRunner.class)
public class ClearAdDialogActivityTest {
    @Test
    public void withNoAdFromAnyNetworkTheAdOnlyDialogHidesAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // A later visit of the settings (the premium offer showed within 12 hours) asks for an
        // interstitial; none is loaded, and asking turns the ad rotation on.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("pref_setting_show_prime_times", System.currentTimeMillis()).commit();
        Robolectric.buildActivity(SettingsActivity.class).setup();
        assertTrue(Analytics.getInstance(app).isAdEnabled());

        ClearAdDialogActivity.startForPlace(app, "setting");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ClearAdDialogActivity dialog = Robolectric.buildActivity(ClearAdDialogActivity.class, intent).setup().get();

        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.dialog_container).getVisibility());
        // No network had an ad card to show (the Mobvista one is off by the config stand-in, so
        // nothing was requested of it).
        ViewGroup ads = dialog.findViewById(R.id.ad_container);
        for (int i = 0; i < ads.getChildCount(); i++) {
            assertFalse(ads.getChildAt(i) instanceof com.sp.ad.FacebookAdRecommendView);
            assertFalse(ads.getChildAt(i) instanceof com.charging.views.FacebookAdRecommendView);
        }
        assertNull(NativeAdManager.getInstance(app).getNativeHandler());
        assertTrue(dialog.isFinishing());
    }
}
