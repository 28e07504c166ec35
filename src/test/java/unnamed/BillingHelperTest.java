package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.sp.launcher.util.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The premium screens' billing (BillingHelper, BillingRunnable) against the Play Billing stand-in.
@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
    private final List<ArrayList> loaded = new ArrayList<>();
    private final ListCallback callback = new ListCallback() {
        @Override
        public void onItemsLoaded(ArrayList items) {
            loaded.add(items);
        }

        @Override
        public void onCleared() {
        }
    };

    @After
    public void unpaid() {
        BillingClient.setPaidForTest(false);
    }

    private static boolean purchaseFailedBroadcast(Activity activity) {
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            if ("launcher.super.p.launcher.SEND_PURCHASE_FAIL_INTENT".equals(intent.getAction())) return true;
        }
        return false;
    }

    @Test
    public void unpaidStoreOwnsNothingAndAPurchaseFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = new BillingHelper(activity, callback);
        assertFalse(helper.isSetup);
        assertTrue(loaded.isEmpty());

        // Asked of a store that is not connected, the product is not found and the purchase fails.
        new BillingRunnable(helper).run();
        assertTrue(purchaseFailedBroadcast(activity));
        assertTrue(loaded.isEmpty());
        assertFalse(AppUtils.isPrime(activity));
        assertFalse(AppUtils.isAdDisabled(activity));
    }

    @Test
    public void paidStoreReportsThePrimePurchase() {
        BillingClient.setPaidForTest(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = new BillingHelper(activity, callback);
        assertTrue(helper.isSetup);
        // Nothing bought yet: nothing owned.
        assertTrue(loaded.get(0).isEmpty());

        new BillingRunnable(helper).run();
        assertFalse(purchaseFailedBroadcast(activity));
        assertEquals("super_p_prime", ((PurchaseItem) loaded.get(1).get(0)).getProductId());
        // The next premium screen's helper finds what was bought.
        new BillingHelper(activity, callback);
        assertEquals("super_p_prime", ((PurchaseItem) loaded.get(2).get(0)).getProductId());
    }
}
