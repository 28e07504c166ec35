package com.sp.da.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.setting.pref.SettingsActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The settings as the home screen opens them, and a tap on a row, as a user does. */
public final class HomeSettings {
    private HomeSettings() {
    }

    /** Starts the home screen, opens its settings and taps the section's row. */
    public static SettingsActivity open(String section) {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity settings = fromHome(launcher);
        tap(settings, section);
        shadowOf(settings).clearNextStartedActivities();
        return settings;
    }

    /** A long press on the page, then the overview's Settings button: the settings screen it starts. */
    public static SettingsActivity fromHome(Launcher launcher) {
        launcher.workspace.performLongClick();
        shadowOf(launcher).clearNextStartedActivities();
        launcher.findViewById(R.id.settings_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.clickDelay));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The screen a tap of the settings (or a screen they started) started, made as the system makes it. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> started = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Taps the row of the page shown, as a user does. */
    public static void tap(SettingsActivity settings, String key) {
        tap((Activity) settings, key);
    }

    /** Taps the row of the page a settings screen (also security and privacy) shows in its fragment container. */
    public static void tap(Activity settings, String key) {
        PreferenceFragment page = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        ListView list = page.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // Scrolled to first, as a user does: a row's view (a switch's) exists only on screen.
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                settings.getFragmentManager().executePendingTransactions();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }
}
