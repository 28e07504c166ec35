package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.view.MotionEvent;
import android.widget.ListView;

import com.sp.launcher.gesture.AppChooserActivity;
import com.sp.launcher.setting.pref.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home-screen gestures: each runs the action the gesture settings hold for it. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    private Launcher launcher;
    private SettingsActivity settings;

    @Before
    public void openTheGestureSettingsFromTheHomeScreen() {
        HomeScreenFixture.setUp();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        launcher.openSettings();
        settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        tap("pref_gesture");
    }

    private PreferenceFragment page() {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void tap(String key) {
        com.sp.da.billing.HomeSettings.tap(settings, key);
    }

    /** Picks the action stored as value in the gesture's list. */
    private void choose(String key, String value) {
        tap(key);
        int index = ((ListPreference) page().findPreference(key)).findIndexOfValue(value);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y, long down, long time) {
        MotionEvent ev = MotionEvent.obtain(down, time, action, x, y, 0);
        launcher.workspace.dispatchTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void aDoubleTapRunsTheActionChosenForIt() {
        float x = launcher.workspace.getWidth() / 2f, y = launcher.workspace.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, t, t);
        touch(MotionEvent.ACTION_UP, x, y, t, t + 50);
        touch(MotionEvent.ACTION_DOWN, x, y, t + 150, t + 150);
        touch(MotionEvent.ACTION_UP, x, y, t + 150, t + 200);
        assertFalse("no action is set for a double tap at first", launcher.isAllAppsVisible());

        choose("pref_guesture_desktop_double_tap", "4");
        assertEquals("App drawer", page().findPreference("pref_guesture_desktop_double_tap").getSummary());
        t = SystemClock.uptimeMillis() + 1000;
        touch(MotionEvent.ACTION_DOWN, x, y, t, t);
        touch(MotionEvent.ACTION_UP, x, y, t, t + 50);
        touch(MotionEvent.ACTION_DOWN, x, y, t + 150, t + 150);
        assertTrue(launcher.isAllAppsVisible());
    }

    @Test
    public void aSwipeUpOpensTheAppChosenWithTheAppChooser() {
        choose("pref_guesture_swipe_up", "6");
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(AppChooserActivity.class.getName(), chooser.getComponent().getClassName());
        AppChooserActivity picker = Robolectric.buildActivity(AppChooserActivity.class, chooser).setup().get();
        ListView apps = picker.mAppsListView;
        int row = -1;
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            if (HomeScreenFixture.APP.equals(((unnamed.AppInfo) apps.getAdapter().getItem(i)).componentName.getPackageName())) row = i;
        }
        apps.performItemClick(null, row, row);
        assertTrue(picker.isFinishing());
        assertTrue(Workspace.mSwipeGestureOn);

        float x = launcher.workspace.getWidth() / 2f, h = launcher.workspace.getHeight();
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, h * 0.8f, t, t);
        for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, x, h * (0.8f - 0.1f * i), t, t + i * 10);
        touch(MotionEvent.ACTION_UP, x, h * 0.3f, t, t + 60);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(HomeScreenFixture.APP, HomeScreenFixture.APP + ".Main"), started.getComponent());

        // A sideways swipe turns the page and opens nothing.
        touch(MotionEvent.ACTION_DOWN, x * 1.8f, h / 2, t + 500, t + 500);
        for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, x * (1.8f - 0.3f * i), h / 2, t + 500, t + 500 + i * 10);
        touch(MotionEvent.ACTION_UP, x * 0.3f, h / 2, t + 500, t + 560);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void clearingTheSwipeDownInTheAppChooserKeepsTheSwipeUp() {
        choose("pref_guesture_swipe_down", "6");
        AppChooserActivity picker = Robolectric.buildActivity(AppChooserActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The first action row is the default one, which stores no action.
        picker.mKKShortcutsListView.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        assertTrue(Workspace.mSwipeGestureOn);
    }

    @Test
    public void theSwipeUpRowReadsWhatADefaultSwipeUpDoes() {
        assertEquals("App drawer", page().findPreference("pref_guesture_swipe_up").getSummary());
        // A finger flicks up the page, through the window.
        int[] xy = DragAndDropTest.middle(launcher, launcher.workspace);
        int h = launcher.workspace.getHeight();
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, new int[]{xy[0], xy[1] + h * 3 / 10});
        for (int i = 2; i >= -2; i--) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_MOVE, new int[]{xy[0], xy[1] + h * i / 10});
        }
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, new int[]{xy[0], xy[1] - h * 2 / 10});
        HomeScreenFixture.idle();
        assertTrue(launcher.isAllAppsVisible());
    }

    @Test
    public void aSlowSwipeUpRunsTheChosenSearchAndOpensNoOverview() {
        choose("pref_guesture_swipe_up", "11");
        // A finger moves up the page every 100 ms over 800 ms, past the long-press timeout.
        int[] xy = DragAndDropTest.middle(launcher, launcher.workspace);
        int h = launcher.workspace.getHeight();
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_DOWN, new int[]{xy[0], xy[1] + h * 3 / 10});
        for (int i = 1; i <= 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_MOVE, new int[]{xy[0], xy[1] + h * (24 - 5 * i) / 80});
        }
        DragAndDropTest.touchAt(launcher, MotionEvent.ACTION_UP, new int[]{xy[0], xy[1] - h * 2 / 10});
        HomeScreenFixture.idle();
        assertFalse(launcher.workspace.isInOverviewMode());
        assertEquals(com.example.search.SearchActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** Two fingers on a vertical line through the middle, moved from gap `from` to gap `to` (fractions of the height). */
    private void pinch(float from, float to) {
        float x = launcher.workspace.getWidth() / 2f, h = launcher.workspace.getHeight();
        long t = SystemClock.uptimeMillis();
        for (int step = 0; step <= 6; step++) {
            float gap = from + (to - from) * Math.min(step, 5) / 5f;
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : step == 6 ? MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            if (step == 0) touch(MotionEvent.ACTION_DOWN, x, h * (0.5f - gap / 2), t, t);
            MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            for (int i = 0; i < 2; i++) {
                props[i].id = i;
                coords[i].x = x;
                coords[i].y = h * (0.5f + (i == 0 ? -gap : gap) / 2);
                coords[i].pressure = 1f;
            }
            MotionEvent ev = MotionEvent.obtain(t, t + step * 10, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
            launcher.workspace.dispatchTouchEvent(ev);
            ev.recycle();
        }
        touch(MotionEvent.ACTION_UP, x, h * (0.5f - to / 2), t, t + 80);
    }

    @Test
    public void aPinchInOpensEditModeByDefaultAndDoesNothingOnceSetToNone() {
        pinch(0.9f, 0.1f);
        assertTrue(launcher.workspace.isInOverviewMode());
        launcher.showWorkspace(false);
        assertFalse(launcher.workspace.isInOverviewMode());

        choose("pref_guesture_pinch_in", "0");
        pinch(0.9f, 0.1f);
        assertFalse(launcher.workspace.isInOverviewMode());
    }

    /** Two fingers on a line through the middle, a third of the width apart, turned from angle `from` to `to` (degrees, y down). */
    private void rotate(double from, double to) {
        float cx = launcher.workspace.getWidth() / 2f, cy = launcher.workspace.getHeight() / 2f, r = launcher.workspace.getWidth() / 6f;
        long t = SystemClock.uptimeMillis();
        for (int step = 0; step <= 6; step++) {
            double angle = Math.toRadians(from + (to - from) * Math.min(step, 5) / 5);
            float dx = (float) (r * Math.cos(angle)), dy = (float) (r * Math.sin(angle));
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : step == 6 ? MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            if (step == 0) touch(MotionEvent.ACTION_DOWN, cx - dx, cy - dy, t, t);
            MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            for (int i = 0; i < 2; i++) {
                props[i].id = i;
                coords[i].x = i == 0 ? cx - dx : cx + dx;
                coords[i].y = i == 0 ? cy - dy : cy + dy;
                coords[i].pressure = 1f;
            }
            MotionEvent ev = MotionEvent.obtain(t, t + step * 10, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
            launcher.workspace.dispatchTouchEvent(ev);
            ev.recycle();
        }
        double end = Math.toRadians(to);
        touch(MotionEvent.ACTION_UP, cx - (float) (r * Math.cos(end)), cy - (float) (r * Math.sin(end)), t, t + 80);
    }

    @Test
    public void aSmallClockwiseTurnThroughTheLeftRunsTheClockwiseAction() {
        choose("pref_guesture_two_fingers_rotate_cw", "4");
        // The second finger passes the left of the first: 170 degrees to 190 (-170), a 20-degree turn.
        rotate(170, 190);
        assertTrue(launcher.isAllAppsVisible());
    }
}
