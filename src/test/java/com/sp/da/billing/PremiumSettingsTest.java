package com.sp.da.billing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.sp.launcher.R;
import com.sp.launcher.setting.pref.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LikeRateDialog;

// The settings as the home screen opens them: the premium offer on the first visit, an interstitial on later ones.
@RunWith(RobolectricTestRunner.class)
public class PremiumSettingsTest {
    private static SettingsActivity open() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void theOfferShowsOnceThenALaterVisitFindsNoAdAndGoesOnToTheRatePrompt() {
        SettingsActivity first = open();
        View decor = first.getWindow().getDecorView();
        PrimeActivityShowView offer = decor.findViewById(R.id.prime_tips_container);
        assertNotNull(offer);
        assertSame(first.billingHelper, offer.presenter);
        offer.findViewById(R.id.close).performClick();
        assertNull(decor.findViewById(R.id.prime_tips_container));

        // Within 12 hours no offer; the interstitial stand-in has no ad, so the visit is not taken
        // by an ad and the due rate prompt shows.
        PreferenceManager.getDefaultSharedPreferences(first).edit().putInt("key_later_counts", 0).commit();
        SettingsActivity second = open();
        assertNull(second.getWindow().getDecorView().findViewById(R.id.prime_tips_container));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LikeRateDialog);
    }
}
