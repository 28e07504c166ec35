package com.sp.da.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.sp.launcher.ChoseAppsActivity;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.sp.launcher.util.AppUtils;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.lib.theme.KKStoreTabHostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LauncherUtils2;

// The upgrade offer as the drawer settings open it for a premium-only option (drawer folders).
@RunWith(RobolectricTestRunner.class)
public class UpgradePrimeDialogActivityTest {
    /** A purchase the store reports also unlocks in-process flags; later tests must start unpaid. */
    @After
    public void unpaid() {
        BillingClient.setPaidForTest(false);
        Launcher.isPrimeUser = false;
        CustomizationPickerActivity.isPrimeUser = false;
        IconPackConfigActivity.enabled = false;
        KKStoreTabHostActivity.premium = false;
        WidgetWeatherActivity.premium = false;
    }

    @Test
    public void unpaidALockedDrawerOptionOpensTheOfferWhosePurchaseFails() {
        SettingsActivity settings = HomeSettings.open("pref_drawer");
        HomeSettings.tap(settings, "pref_drawer_folders");
        Intent offer = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpgradePrimeDialogActivity.class.getName(), offer.getComponent().getClassName());

        UpgradePrimeDialogActivity upgrade = Robolectric.buildActivity(UpgradePrimeDialogActivity.class, offer).setup().get();
        assertEquals(9, upgrade.items.size());
        upgrade.findViewById(R.id.go_to_gp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean failed = false;
        for (Intent sent : shadowOf(upgrade.getApplication()).getBroadcastIntents()) {
            failed |= "launcher.super.p.launcher.SEND_PURCHASE_FAIL_INTENT".equals(sent.getAction());
        }
        assertTrue(failed);
        assertFalse(AppUtils.isPrime(upgrade));
        assertFalse(LauncherUtils2.isPremium(upgrade));
        upgrade.findViewById(R.id.close).performClick();
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void paidByTheTestTheDrawerFoldersOptionOpensItsAppPicker() {
        BillingClient.setPaidForTest(true);
        // Bought from the offer the locked option opens.
        SettingsActivity locked = HomeSettings.open("pref_drawer");
        HomeSettings.tap(locked, "pref_drawer_folders");
        UpgradePrimeDialogActivity upgrade = Robolectric.buildActivity(UpgradePrimeDialogActivity.class,
                shadowOf(locked).getNextStartedActivity()).setup().get();
        upgrade.findViewById(R.id.go_to_gp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity settings = HomeSettings.open("pref_drawer");
        assertTrue(settings.isPrime);
        assertTrue(LauncherUtils2.isPremium(settings));
        HomeSettings.tap(settings, "pref_drawer_folders");
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChoseAppsActivity.class.getName(), picker.getComponent().getClassName());
    }
}
