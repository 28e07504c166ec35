package com.sp.ad.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sp.da.billing.HomeSettings;
import com.sp.launcher.R;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.sp.launcher.util.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.solovyev.android.checkout.Billing;

import unnamed.LauncherUtils2;

// The purchase screen PurchaseGate opens when a premium switch of the settings (hide the notification bar) is ticked.
@RunWith(RobolectricTestRunner.class)
public class PrimeBillingActivityTest {
    @After
    public void unpaid() {
        Billing.setPaidForTest(false);
    }

    /** Ticks the desktop page's premium switch: true when the change took. */
    private static boolean hideNotificationBar(SettingsActivity settings) {
        HomeSettings.tap(settings, "pref_desktop_hide_notification_bar");
        return PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("pref_desktop_hide_notification_bar", false);
    }

    /** Unpaid, the gate refuses the switch and opens the purchase screen. */
    private static PrimeBillingActivity refusedByTheGate(SettingsActivity settings) {
        assertFalse(hideNotificationBar(settings));
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrimeBillingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PrimeBillingActivity.class, started).setup().get();
    }

    @Test
    public void unpaidTheGateRefusesAndThePurchaseEndsInTheRetryDialog() {
        PrimeBillingActivity billing = refusedByTheGate(HomeSettings.open("pref_desktop"));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);

        billing.findViewById(R.id.prime_billing_primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry != null && retry.isShowing());
        assertFalse(billing.alreadyPrime);
        assertFalse(AppUtils.isPrime(billing));
        assertFalse(LauncherUtils2.isPremium(billing));
        // Still unpaid, the user closes the offer.
        retry.dismiss();
        billing.findViewById(R.id.prime_billing_close).performClick();
        assertTrue(billing.isFinishing());
    }

    @Test
    public void paidByTheTestTheScreenRecordsThePurchaseAndTheSwitchThenTakes() {
        Billing.setPaidForTest(true);
        SettingsActivity settings = HomeSettings.open("pref_desktop");
        PrimeBillingActivity billing = refusedByTheGate(settings);
        assertTrue(billing.alreadyPrime);
        assertTrue(AppUtils.isPrime(billing));
        assertTrue(LauncherUtils2.isPremium(billing));

        // Back from the purchase screen the settings window has focus again and knows the user is prime.
        settings.onWindowFocusChanged(true);
        assertTrue(hideNotificationBar(settings));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
