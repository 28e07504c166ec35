package com.sp.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Analytics;
import unnamed.LauncherUtils2;

// The ad dialog against the ad SDK stand-ins: every network is asked, none has an ad.
@RunWith(RobolectricTestRunner.class)
public class ClearAdDialogActivityTest {
    @Test
    public void withNoAdFromAnyNetworkTheAdOnlyDialogHidesAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // An interstitial asked for first (none is loaded) turns the ad rotation on.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(LauncherUtils2.showInterstitialAd(host, (ViewGroup) host.getWindow().getDecorView()));
        assertTrue(Analytics.getInstance(app).isAdEnabled());

        ClearAdDialogActivity.startForPlace(app, "setting");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ClearAdDialogActivity dialog = Robolectric.buildActivity(ClearAdDialogActivity.class, intent).setup().get();

        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.dialog_container).getVisibility());
        assertTrue(dialog.isFinishing());
    }
}
