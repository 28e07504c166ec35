package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sp.launcher.locker.ChooseLockPattern;
import com.sp.launcher.locker.LockPatternView;
import com.sp.launcher.locker.UnlockPatternActivity;
import com.sp.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.sp.da.billing.HomeSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.LauncherUtils;

/** Hidden apps: a pattern set in ChooseLockPattern guards the hidden-apps screen, whose apps leave the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {
    /** Hiding apps is a premium option: paid by this test only. */
    @org.junit.After
    public void unpaid() {
        new com.sp.da.billing.UpgradePrimeDialogActivityTest().unpaid();
    }

    /** Draws through the centres of the given cells (row, column pairs). */
    public static void draw(LockPatternView view, int... cells) {
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        int action = MotionEvent.ACTION_DOWN;
        for (int i = 0; i < cells.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, cells[i + 1] * w + w / 2, cells[i] * h + h / 2, 0));
            action = MotionEvent.ACTION_MOVE;
        }
        int last = cells.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 99, MotionEvent.ACTION_UP,
                cells[last + 1] * w + w / 2, cells[last] * h + h / 2, 0));
    }

    /** The pattern screen as the security settings' "change unlock pattern" opens it. */
    public static ChooseLockPattern chooseLockPattern() {
        CommonSecurityAndPrivacyPrefActivity security = Robolectric.buildActivity(CommonSecurityAndPrivacyPrefActivity.class).setup().get();
        android.preference.Preference change = security.fragment.findPreference("pref_common_change_unlock_pattern");
        change.getOnPreferenceClickListener().onPreferenceClick(change);
        Intent chooseIntent = shadowOf(security).getNextStartedActivity();
        assertEquals(ChooseLockPattern.class.getName(), chooseIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ChooseLockPattern.class, chooseIntent).setup().get();
    }

    @Test
    public void theChosenPatternOpensTheHiddenAppsAWrongOneIsRefusedAndHiddenAppsLeaveTheDrawer() throws Exception {
        HomeScreenFixture.setUp();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();

        // Hide apps is premium: bought from the offer its row opens (paid by the test's own call).
        com.android.billingclient.api.BillingClient.setPaidForTest(true);
        SettingsActivity offer = HomeSettings.fromHome(launcher);
        HomeSettings.tap(offer, "pref_drawer");
        HomeSettings.tap(offer, "pref_hide_apps");
        HomeSettings.started(offer, com.sp.da.billing.UpgradePrimeDialogActivity.class).get().findViewById(R.id.go_to_gp).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The settings' security row: "change unlock pattern" (top row, then down the right column,
        // drawn twice and confirmed), then "lock hidden apps".
        SettingsActivity settings = HomeSettings.fromHome(launcher);
        HomeSettings.tap(settings, "pref_common_security_and_privacy");
        CommonSecurityAndPrivacyPrefActivity security = HomeSettings.started(settings, CommonSecurityAndPrivacyPrefActivity.class).get();
        HomeSettings.tap(security, "pref_common_change_unlock_pattern");
        ChooseLockPattern choose = HomeSettings.started(security, ChooseLockPattern.class).get();
        draw(choose.lockPatternView, 0, 0, 0, 1, 0, 2, 1, 2, 2, 2);
        choose.footerRightButton.performClick();
        draw(choose.lockPatternView, 0, 0, 0, 1, 0, 2, 1, 2, 2, 2);
        choose.footerRightButton.performClick();
        assertTrue(choose.isFinishing());
        assertEquals("12369", LauncherUtils.getUnlockPattern(choose));
        HomeSettings.tap(security, "pref_common_lock_hidden_app");

        // Drawer, "Hide apps" asks for the pattern first.
        HomeSettings.tap(settings, "pref_drawer");
        HomeSettings.tap(settings, "pref_hide_apps");
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(UnlockPatternActivity.class.getName(), request.intent.getComponent().getClassName());
        UnlockPatternActivity unlock = Robolectric.buildActivity(UnlockPatternActivity.class, request.intent).setup().get();
        draw(unlock.patternView, 0, 0, 1, 1, 2, 2, 2, 1);
        assertFalse(unlock.isFinishing());
        assertEquals(1, unlock.errorCount);
        draw(unlock.patternView, 0, 0, 0, 1, 0, 2, 1, 2, 2, 2);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());

        shadowOf(settings).receiveResult(request.intent, shadowOf(unlock).getResultCode(), shadowOf(unlock).getResultIntent());
        Intent hideScreen = shadowOf(settings).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), hideScreen.getComponent().getClassName());

        // The hidden-apps screen's edit button opens the app picker: tick the app, Done.
        HideAppsShowActivity hide = Robolectric.buildActivity(HideAppsShowActivity.class, hideScreen).setup().get();
        hide.findViewById(R.id.hide_app_edit_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(hide).getNextStartedActivityForResult();
        ChoseAppsActivity picker = Robolectric.buildActivity(ChoseAppsActivity.class, pick.intent).setup().get();
        FolderTest.pickerRow(picker, HomeScreenFixture.APP).performClick();
        picker.findViewById(R.id.done).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(hide).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, hide.hideAppsView.apps.size());
        // Its tile shows the whole icon and the label under it.
        HomeScreenFixture.idle();
        TextView tile = (TextView) ((ViewGroup) hide.hideAppsView.getPageAt(0)).getChildAt(0);
        assertEquals("notes", tile.getText().toString());
        Rect shown = new Rect();
        assertTrue(tile.getGlobalVisibleRect(shown));
        assertEquals(tile.getWidth(), shown.width());
        assertEquals(tile.getHeight(), shown.height());
        assertTrue(tile.getHeight() - tile.getCompoundPaddingTop() - tile.getCompoundPaddingBottom() >= tile.getTextSize());

        AppsDrawerTest.openDrawer(launcher);
        HomeScreenFixture.idle();
        assertFalse(launcher.appsCustomizeContent.getAppIcons().isEmpty());
        for (View icon : launcher.appsCustomizeContent.getAppIcons()) {
            ComponentName c = ((unnamed.AppInfo) icon.getTag()).componentName;
            assertFalse(c.toString(), HomeScreenFixture.APP.equals(c.getPackageName()));
        }
    }
}
