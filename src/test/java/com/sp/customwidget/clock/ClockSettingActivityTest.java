package com.sp.customwidget.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.sp.launcher.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The clock widget's settings: the clock styles, the applied one marked; a picked one is saved and announced. */
@RunWith(RobolectricTestRunner.class)
public class ClockSettingActivityTest {

    @Test
    public void theStylesListMarksTheAppliedOneAndAPickedOneIsSavedAndAnnounced() throws Exception {
        ActivityController<ClockSettingActivity> controller = Robolectric.buildActivity(ClockSettingActivity.class).setup();
        ClockSettingActivity activity = controller.get();
        // The list loads once the window has focus, off the main thread.
        controller.windowFocusChanged(true);
        GridView grid = activity.findViewById(R.id.kk_clock_grid_view);
        for (int i = 0; i < 1000 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<ClockInfo> styles = ClockSettingActivity.getClockInfoList(activity);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(ClockSettingActivity.CLOCK_THEME_KEY_DEFAULT_FIRST, styles.get(0).mKey);
        assertTrue(styles.get(0).mIsApply);

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(styles.get(1).mIsApply);
        assertFalse(styles.get(0).mIsApply);
        assertEquals(ClockSettingActivity.CLOCK_THEME_KEY_DEFAULT_SECOND, PreferenceManager
                .getDefaultSharedPreferences(activity).getString("pref_widget_clock_theme_key", null));

        // Leaving the screen tells the clock widgets to redraw.
        controller.windowFocusChanged(false);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(ClockSettingActivity.ACTION_CLOCK_VIEW_UPDATE, sent.get(sent.size() - 1).getAction());
    }
}
