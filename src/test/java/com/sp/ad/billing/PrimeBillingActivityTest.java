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

// The purchase screen PurchaseGate opens when a premium option is touched in the settings.
@RunWith(RobolectricTestRunner.class)
public class PrimeBillingActivityTest {
    @After
    public void unpaid() {
        Billing.setPaidForTest(false);
    }

    private static PrimeBillingActivity openThroughTheGate() {
        Intent drawer = new Intent().putExtra("fragment_title", "Draw");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, drawer).setup().get();
        assertFalse(PurchaseGate.requirePurchase(settings));
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrimeBillingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PrimeBillingActivity.class, started).setup().get();
    }

    @Test
    public void unpaidTheGateRefusesAndThePurchaseEndsInTheRetryDialog() {
        PrimeBillingActivity billing = openThroughTheGate();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);

        billing.findViewById(R.id.prime_billing_primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry != null && retry.isShowing());
        assertFalse(billing.alreadyPrime);
        assertFalse(AppUtils.isPrime(billing));
    }

    @Test
    public void paidByTheTestTheScreenRecordsThePurchaseAndTheGateOpens() {
        Billing.setPaidForTest(true);
        PrimeBillingActivity billing = openThroughTheGate();
        assertTrue(billing.alreadyPrime);
        assertTrue(AppUtils.isPrime(billing));

        assertTrue(PurchaseGate.requirePurchase(billing));
        assertNull(shadowOf(billing).getNextStartedActivity());
    }
}
