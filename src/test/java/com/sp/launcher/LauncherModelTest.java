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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.gardera.launcher.model.data.ItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppInfo;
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

    /** Opens the home's folder of this title with a tap, as a user does: the packages of the apps it shows. */
    private static List<String> openFolder(Launcher launcher, int title) {
        List<String> apps = new ArrayList<>();
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof FolderIcon && launcher.getString(title).contentEquals(((FolderIcon) v).folderInfo.title)) {
                assertTrue(v.performClick());
                HomeScreenFixture.idle();
                for (Object app : ((FolderIcon) v).folder.getItemViews()) apps.add(((ItemInfo) ((View) app).getTag()).getTargetPackage());
                launcher.closeFolder(((FolderIcon) v).folder);
                HomeScreenFixture.idle();
            }
        }
        return apps;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewHomeGetsTheDefaultLayoutWithTheSystemFolderAndTheDrawerButton() {
        install("com.example.clock", "com.example.clock.Main", "Clock", true);
        // System apps the layout names too, and an app the provider suggests (LauncherProvider.loadSuggestedApps).
        install("com.android.settings", "com.android.settings.Settings", "Settings", true);
        install("com.android.calculator2", "com.android.calculator2.Calculator", "Calculator", true);
        install("com.whatsapp", "com.whatsapp.Main", "WhatsApp", false);
        Launcher launcher = start();
        assertSame(launcher, launcher.model.callbacks.get());
        // Page 0's system folder holds each of the system's own apps once, and none stands beside it.
        List<String> system = openFolder(launcher, R.string.system_folder);
        assertEquals(new HashSet<>(system).size(), system.size());
        assertTrue(system.containsAll(Arrays.asList("com.example.clock", "com.android.settings", "com.android.calculator2")));
        assertNull(HomeScreenFixture.findIcon(launcher, "com.android.settings"));
        // Page 1's most-used folder holds the suggested app.
        assertEquals(Arrays.asList("com.whatsapp"), openFolder(launcher, R.string.mostuse_folder_title));
        // The pages are stored as the home shows them.
        assertEquals(Arrays.asList(0L, 1L), launcher.workspace.getScreenOrder());
        assertEquals(launcher.workspace.getScreenOrder(), new ArrayList<>(LauncherModel.loadScreenOrder(launcher).values()));
        // The user's own apps are in the drawer, not spread over the home.
        assertNull(HomeScreenFixture.findIcon(launcher, "com.example.mail"));
        assertTrue(drawer(launcher).contains("com.example.mail"));
        // The dock's drawer button shows its own icon (all_apps_button_icon), not the plain app icon, and opens the drawer.
        TextView button = (TextView) AppsDrawerTest.drawerButton(launcher);
        Bitmap shown = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.getCompoundDrawables()[1].draw(new Canvas(shown));
        Rect icon = button.getCompoundDrawables()[1].getBounds();
        assertEquals(0xFF023163, shown.getPixel(icon.centerX(), icon.centerY()));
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
