package com.sp.ad.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sp.launcher.R;
import com.sp.launcher.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

// The older offer screen, as the manifest declares it: unpaid, its purchase is refused and says so.
@RunWith(RobolectricTestRunner.class)
public class PrimeActivityShowTest {
    @Test
    public void unpaidTheApplyButtonsPurchaseFails() {
        PrimeActivityShow show = Robolectric.buildActivity(PrimeActivityShow.class).setup().get();
        assertFalse(show.isPremium);

        show.findViewById(R.id.text_btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(show.isPurchaseFlowDone);
        assertEquals(show.getString(R.string.prime_purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isPrime(show));
        assertFalse(show.isFinishing());
    }
}
