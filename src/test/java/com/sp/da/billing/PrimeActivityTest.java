package com.sp.da.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.util.AppUtils;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.lib.theme.KKStoreTabHostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.LauncherUtils2;

// The premium page as the theme store opens it (the "PrimeActivity" action), its layout bound through data binding.
@RunWith(RobolectricTestRunner.class)
public class PrimeActivityTest {
    /** A purchase also unlocks in-process flags; later tests must start unpaid. */
    @After
    public void unpaid() {
        BillingClient.setPaidForTest(false);
        Launcher.C2 = false;
        CustomizationPickerActivity.isPrimeUser = false;
        IconPackConfigActivity.enabled = false;
        KKStoreTabHostActivity.premium = false;
        WidgetWeatherActivity.premium = false;
    }

    private static PrimeActivity openAsTheStoreDoes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("PrimeActivity").setPackage(app.getPackageName());
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        PrimeActivity activity = Robolectric.buildActivity(PrimeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean purchaseFailed(Application app) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("launcher.super.p.launcher.SEND_PURCHASE_FAIL_INTENT".equals(intent.getAction())) return true;
        }
        return false;
    }

    @Test
    public void unpaidTheOfferShowsAndThePurchaseFails() {
        PrimeActivity activity = openAsTheStoreDoes();
        PrimeActivityShowView page = activity.binding.root;
        assertSame(page, activity.findViewById(R.id.prime_tips_container));
        assertSame(activity.findViewById(R.id.view1), activity.binding.view1);
        assertEquals(9, page.items.size());
        assertFalse(page.isPrime);

        page.findViewById(R.id.go_to_gp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(purchaseFailed(activity.getApplication()));
        assertFalse(AppUtils.isPrime(activity));
        assertFalse(LauncherUtils2.isPremium(activity));
    }

    @Test
    public void paidByTheTestThePurchaseIsRecordedAndThePageSaysSo() {
        BillingClient.setPaidForTest(true);
        PrimeActivity activity = openAsTheStoreDoes();
        assertFalse(AppUtils.isPrime(activity));
        activity.binding.root.findViewById(R.id.go_to_gp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.isPrime(activity));
        assertTrue(LauncherUtils2.isPremium(activity));

        // Opened again, the page knows the user is prime and sells nothing more.
        BillingClient.setPaidForTest(false);
        PrimeActivity again = openAsTheStoreDoes();
        again.binding.root.findViewById(R.id.go_to_gp).performClick();
        assertEquals(activity.getString(R.string.prime_user), ShadowToast.getTextOfLatestToast());
        assertFalse(purchaseFailed(activity.getApplication()));
    }
}
