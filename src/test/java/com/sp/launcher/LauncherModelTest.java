package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import android.view.View;

import com.gardera.launcher.model.data.ItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import unnamed.AppInfo;
import unnamed.FolderInfo2;
import unnamed.PrefsHelper;

/** The launcher model with the started Launcher as its callbacks: what it loads and binds, and the packages it follows. */
@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest {
    private Application app;

    private void install(String pkg, String activity, String label, boolean system) {
        PackageManager pm = app.getPackageManager();
        ComponentName cn = new ComponentName(pkg, activity);
        ActivityInfo ai = new ActivityInfo();
        ai.packageName = pkg;
        ai.name = activity;
        ai.nonLocalizedLabel = label;
        ai.applicationInfo = new ApplicationInfo();
        ai.applicationInfo.packageName = pkg;
        if (system) ai.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        shadowOf(pm).addOrUpdateActivity(ai);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(cn, filter);
    }

    private void broadcast(String action, String pkg, boolean replacing) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_REPLACING, replacing));
        HomeScreenFixture.idle();
    }

    private static Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        return launcher;
    }

    /** The packages of the drawer's apps, as the model bound them to the launcher. */
    private static Set<String> drawer(Launcher launcher) {
        Set<String> shown = new HashSet<>();
        for (Object o : launcher.allApps) shown.add(((AppInfo) o).componentName.getPackageName());
        return shown;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install("com.example.mail", "com.example.mail.Inbox", "Mail", false);
        install("com.example.maps", "com.example.maps.Main", "Maps", false);
    }

    @Test
    public void aNewHomeGetsTheDefaultLayoutWithTheSystemFolderAndTheDrawerButton() {
        install("com.example.clock", "com.example.clock.Main", "Clock", true);
        Launcher launcher = start();
        assertSame(launcher, launcher.model.callbacks.get());
        // The dock holds the drawer button; page 0 the system folder, with the system's own apps inside.
        View button = AppsDrawerTest.drawerButton(launcher);
        assertNotNull(button);
        FolderInfo2 system = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v.getTag() instanceof FolderInfo2 && launcher.getString(R.string.system_folder).contentEquals(((FolderInfo2) v.getTag()).title)) {
                system = (FolderInfo2) v.getTag();
                assertSame(launcher.workspace.getScreenWithId(0), launcher.workspace.getParentCellLayoutForView(v));
            }
        }
        assertNotNull(system);
        boolean clockInside = false;
        for (ItemInfo item : system.contents) clockInside |= "com.example.clock".equals(item.getTargetPackage());
        assertTrue(clockInside);
        // The user's own apps are in the drawer, not spread over the home.
        assertNull(HomeScreenFixture.findIcon(launcher, "com.example.mail"));
        assertTrue(drawer(launcher).contains("com.example.mail"));
        button.performClick();
        assertTrue(launcher.isAllAppsVisible());
    }

    @Test
    public void loadsTheInstalledAppsOnItsWorkerAndBindsThemToTheLauncher() {
        Launcher launcher = start();
        assertTrue(drawer(launcher).contains("com.example.maps"));
        AppInfo mail = null;
        for (Object o : launcher.allApps) {
            if (((AppInfo) o).componentName.getPackageName().equals("com.example.mail")) mail = (AppInfo) o;
        }
        assertEquals("Mail", mail.title.toString());
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Inbox"), mail.intent.getComponent());
    }

    @Test
    public void aPackageAddedThenRemovedShowsThenDropsItsApp() {
        Launcher launcher = start();
        assertFalse(drawer(launcher).contains("com.example.notes"));

        install("com.example.notes", "com.example.notes.List", "Notes", false);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.notes", false);
        assertTrue(drawer(launcher).contains("com.example.notes"));
        // A new app gets its icon on the home too.
        assertNotNull(HomeScreenFixture.findIcon(launcher, "com.example.notes"));

        shadowOf(app.getPackageManager()).removePackage("com.example.notes");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes", false);
        assertFalse(drawer(launcher).contains("com.example.notes"));
        assertNull(HomeScreenFixture.findIcon(launcher, "com.example.notes"));
        for (AppInfo a : launcher.model.allAppsList.data) {
            assertFalse(a.componentName.getPackageName().equals("com.example.notes"));
        }
    }

    @Test
    public void anUpdateSendsRemovedWithReplacingAndKeepsTheApp() {
        Launcher launcher = start();
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.maps", true);
        assertTrue(drawer(launcher).contains("com.example.maps"));
    }

    @Test
    public void hiddenAppsAreLeftOutOfTheDrawer() {
        PrefsHelper.getInstance(app).putString(PrefsHelper.getPrefsName(app), "pref_hide_apps", "com.example.maps;");
        Launcher launcher = start();
        assertTrue(drawer(launcher).contains("com.example.mail"));
        assertFalse(drawer(launcher).contains("com.example.maps"));
        // The setting is the app's default preferences, which the settings screens write.
        assertEquals("com.example.maps;", android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pref_hide_apps", ""));
    }
}
