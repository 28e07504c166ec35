package com.sp.da.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;

import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.DrawerPreFragment;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.sp.launcher.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The upgrade offer as the drawer settings open it for a premium-only option.
@RunWith(RobolectricTestRunner.class)
public class UpgradePrimeDialogActivityTest {
    @Test
    public void aLockedDrawerOptionOpensTheOfferWhosePurchaseFailsUnpaid() {
        Intent drawer = new Intent().putExtra("fragment_title", "Draw");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, drawer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Preference folders = ((DrawerPreFragment) settings.currentFragment).foldersPref;

        assertTrue(folders.getOnPreferenceClickListener().onPreferenceClick(folders));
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
        upgrade.findViewById(R.id.close).performClick();
        assertTrue(upgrade.isFinishing());
    }
}
