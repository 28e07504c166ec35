package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.AppInfo;
import unnamed.LauncherAppState;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest {
    private Application app;
    private LauncherModel model;
    private LauncherModel.Callbacks callbacks;
    private final Set<String> shown = new HashSet<>();
    private final ArrayList<String> removedPackages = new ArrayList<>();

    private void install(String pkg, String activity, String label) {
        PackageManager pm = app.getPackageManager();
        ComponentName cn = new ComponentName(pkg, activity);
        ActivityInfo ai = new ActivityInfo();
        ai.packageName = pkg;
        ai.name = activity;
        ai.nonLocalizedLabel = label;
        ai.applicationInfo = new ApplicationInfo();
        ai.applicationInfo.packageName = pkg;
        shadowOf(pm).addOrUpdateActivity(ai);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(cn, filter);
    }

    /** Runs the model's worker thread, then the main thread, until both are idle. */
    private void idle() {
        HomeScreenFixture.idle();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install("com.example.mail", "com.example.mail.Inbox", "Mail");
        install("com.example.maps", "com.example.maps.Main", "Maps");
        model = LauncherAppState.getInstance(app).model;
        // The model holds its callbacks weakly, as it holds the launcher: the test keeps them.
        callbacks = new LauncherModel.Callbacks() {
            @Override
            public void bindAllApplications(ArrayList<AppInfo> apps) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                shown.clear();
                for (AppInfo a : apps) {
                    shown.add(a.componentName.getPackageName());
                }
            }

            @Override
            public void bindAppsAdded(ArrayList<AppInfo> apps) {
                for (AppInfo a : apps) {
                    shown.add(a.componentName.getPackageName());
                }
            }

            @Override
            public void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<AppInfo> apps) {
                removedPackages.addAll(packageNames);
                shown.removeAll(packageNames);
            }
        };
        model.initialize(callbacks);
    }

    @Test
    public void loadsTheInstalledAppsOnItsWorkerAndBindsThem() {
        model.startLoader(-1, true);
        idle();
        assertTrue(shown.contains("com.example.mail"));
        assertTrue(shown.contains("com.example.maps"));
        AppInfo mail = null;
        for (AppInfo a : model.allAppsList.data) {
            if (a.componentName.getPackageName().equals("com.example.mail")) {
                mail = a;
            }
        }
        assertEquals("Mail", mail.title.toString());
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Inbox"), mail.intent.getComponent());
    }

    @Test
    public void aPackageAddedThenRemovedShowsThenDropsItsApp() {
        model.startLoader(-1, true);
        idle();
        assertFalse(shown.contains("com.example.notes"));

        install("com.example.notes", "com.example.notes.List", "Notes");
        model.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        idle();
        assertTrue(shown.contains("com.example.notes"));

        shadowOf(app.getPackageManager()).removePackage("com.example.notes");
        model.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        idle();
        assertFalse(shown.contains("com.example.notes"));
        assertEquals("com.example.notes", removedPackages.get(0));
        for (AppInfo a : model.allAppsList.data) {
            assertFalse(a.componentName.getPackageName().equals("com.example.notes"));
        }
    }

    @Test
    public void anUpdateSendsRemovedWithReplacingAndKeepsTheApp() {
        model.startLoader(-1, true);
        idle();
        model.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        idle();
        assertTrue(shown.contains("com.example.maps"));
        assertTrue(removedPackages.isEmpty());
    }

    @Test
    public void hiddenAppsAreLeftOutOfTheDrawer() {
        PrefsHelper.getInstance(app).putString(PrefsHelper.getPrefsName(app), "pref_hide_apps", "com.example.maps;");
        model.startLoader(-1, true);
        idle();
        assertTrue(shown.contains("com.example.mail"));
        assertFalse(shown.contains("com.example.maps"));
        // The setting is the app's default preferences, which the settings screens write.
        assertEquals("com.example.maps;", android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pref_hide_apps", ""));
    }
}
