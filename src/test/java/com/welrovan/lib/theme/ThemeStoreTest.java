package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gardera.launcher.model.data.ItemInfoWithIcon;
import com.sp.launcher.Launcher;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.theme.store.ThemePreviewActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.FragmentHelper;
import unnamed.IconPackUtils;
import unnamed.LauncherUtils;
import unnamed.TaskRunner2;
import unnamed.ThemeFragment;

/**
 * The theme store, opened as the program opens it (the Themes button of the home's overview): its
 * themes tab lists the online and the installed themes; a theme is downloaded or previewed, applied,
 * and the home takes it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    @Before
    public void setUp() {
        LocalServer.start();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
        // The store's play folder outlives the test: the next one starts with no theme downloaded.
        deleteAll(new File(KKStoreTabHostActivity.getThemePlayDir()));
        // Applying caches the theme's package for the process; the next test starts with none.
        LauncherUtils.themePackageName = "";
    }

    static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteAll(child);
        file.delete();
    }

    public static void idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            // The theme worker's queue (loads, unpacking) drains first; it is slow on a busy machine.
            TaskRunner2.EXECUTOR.submit(() -> { }).get(60, TimeUnit.SECONDS);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A long press on the home's page shows the overview; its Themes button opens the store. */
    public static KKStoreTabHostActivity openStore(Launcher home) throws Exception {
        home.workspace.performLongClick();
        home.findViewById(com.sp.launcher.R.id.theme_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Launcher.clickDelay));
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        // The themes tab's pages take the window's height, under the tab row.
        ThemeFragment themes = (ThemeFragment) FragmentHelper.getCurrentFragment(store, store.viewPager);
        assertTrue(themes.viewPager.getHeight() > 0 && themes.tabs.getHeight() > 0);
        return store;
    }

    static Launcher home() {
        Launcher home = Robolectric.buildActivity(Launcher.class).setup().get();
        com.sp.launcher.HomeScreenFixture.idle();
        return home;
    }

    /** Lays a themes list out, as its window does. */
    static void layOut(android.view.ViewGroup list) {
        list.measure(720, 1280);
        list.layout(0, 0, 720, 1280);
    }

    /** Taps the theme at this position of a themes list, as the user does. */
    public static void tap(android.view.ViewGroup list, int position) {
        layOut(list);
        list.getChildAt(position).performClick();
    }

    /** The colour of the first tile's thumbnail in a themes list, once its loader has it. */
    static int thumbnail(androidx.recyclerview.widget.RecyclerView list) throws Exception {
        layOut(list);
        android.widget.ImageView thumb = ((unnamed.ThemeAdapter.Holder) list.findViewHolderForAdapterPosition(0)).preview;
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> thumb.getDrawable() != null);
        return ((android.graphics.drawable.BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** The colour of a thumbnail the local server serves. */
    static int served(String name) {
        return android.graphics.BitmapFactory.decodeFile("stubs/server/kklauncher/theme/super_p/" + name).getPixel(0, 0);
    }

    static List<String> names(List<?> themes) {
        List<String> names = new ArrayList<>();
        for (Object theme : themes) names.add(((ThemeDataBeans) theme).mThemeName);
        return names;
    }

    @Test
    public void theStoreListsTheOnlineAndTheDownloadedThemesAndAppliesOne() throws Exception {
        // Neon was downloaded before: its file is in the store's play folder.
        new File(KKStoreTabHostActivity.getThemePlayDir()).mkdirs();
        new File(KKStoreTabHostActivity.getThemePlayDir(), "Neon").createNewFile();
        KKStoreTabHostActivity store = openStore(home());

        ThemeFragment themes = (ThemeFragment) FragmentHelper.getCurrentFragment(store, store.viewPager);
        // The online tab lists what is not downloaded yet; the installed tab what is.
        assertEquals("Installed", ((ThemeTabItem) themes.tabs.getChildAt(1)).binding.titleView.getText().toString());
        assertEquals(List.of("Ocean"), names(themes.onlineView.themes));
        // Its tile shows the thumbnail the server serves for it.
        assertEquals(served("ocean_preview.png"), thumbnail(themes.onlineView.recyclerView));
        List<String> installed = names(themes.installedView.themeList);
        assertEquals("Neon", installed.get(0));
        assertEquals(served("neon_preview.png"), thumbnail(themes.installedView.themeRecyclerView));
        // After it the launcher's own themes (MineThemeInstalledView): Android L, Android N, native.
        assertEquals(4, installed.size());
        assertTrue(installed.toString(), installed.contains(store.getString(com.sp.launcher.R.string.native_theme)));

        // A tap on it asks to apply it; applying tells the launcher and keeps the choice.
        tap(themes.installedView.themeRecyclerView, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent applied = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "ACTION_APPLY_THEME".equals(i.getAction())).findFirst().get();
        assertEquals("Neon", applied.getStringExtra("EXTRA_THEME_FILE_NAME"));
        assertEquals("com.welrovan.theme.Neon", PreferenceManager.getDefaultSharedPreferences(store)
                .getString("pref_theme_package_name", ""));
    }

    @Test
    public void aPremiumThemeAsksForTheUpgradeInsteadOfDownloading() throws Exception {
        KKStoreTabHostActivity store = openStore(home());
        ThemeFragment themes = (ThemeFragment) FragmentHelper.getCurrentFragment(store, store.viewPager);

        tap(themes.onlineView.recyclerView, names(themes.onlineView.themes).indexOf("Ocean"));
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals("com.welrovan.lib.theme.ACTION_SHOW_PRIME", next.getAction());
        assertEquals(null, shadowOf(store).getNextStartedActivity());
    }

    @Test
    public void anOnlineThemeIsDownloadedAndAppliedOnTheHome() throws Exception {
        // Settings, installed while the home runs, gets its icon there; the Android L filter names its image "settings", which Neon holds.
        Launcher home = home();
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(settings).exported = true;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(settings, launcher);
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.android.settings")));
        com.sp.launcher.HomeScreenFixture.idle();
        assertNotEquals(Color.MAGENTA, iconColour(home, "com.android.settings"));
        KKStoreTabHostActivity store = openStore(home);
        ThemeFragment themes = (ThemeFragment) FragmentHelper.getCurrentFragment(store, store.viewPager);
        assertEquals(List.of("Neon", "Ocean"), names(themes.onlineView.themes));

        // A theme of version 1 opens the download screen; its button downloads, then applies.
        tap(themes.onlineView.recyclerView, 0);
        ThemeDownloadActivity download = Robolectric.buildActivity(ThemeDownloadActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        download.binding.downloadButton.performClick();
        for (int i = 0; i < 100 && download.binding.downloadButton.state != 2; i++) idle();
        assertTrue(new File(KKStoreTabHostActivity.getThemePlayDir(), "Neon/wallpaper.png").exists());
        download.binding.downloadButton.performClick();
        idle();

        // The home took the theme (ACTION_APPLY_THEME), and the theme's wallpaper is set.
        com.sp.launcher.HomeScreenFixture.idle(); // the home's reload with the theme ends here
        assertEquals("Neon", LauncherUtils.getThemeFileName(home));
        assertEquals("com.welrovan.theme.Neon", PreferenceManager.getDefaultSharedPreferences(home)
                .getString("pref_theme_package_name", ""));
        assertTrue(shadowOf(WallpaperManager.getInstance(home)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The home's Settings icon is now the theme's (magenta) image.
        assertEquals(Color.MAGENTA, iconColour(home, "com.android.settings"));
    }

    static int iconColour(Launcher home, String pkg) {
        return ((ItemInfoWithIcon) com.sp.launcher.HomeScreenFixture.findIcon(home, pkg).getTag()).bitmapInfo.bitmap.getPixel(0, 0);
    }

    @Test
    public void aDownloadedThemeIsPreviewedAndApplied() throws Exception {
        // Neon was downloaded before: the served zip is unpacked in the store's play folder.
        File neon = new File(KKStoreTabHostActivity.getThemePlayDir(), "Neon");
        neon.mkdirs();
        try (ZipFile zip = new ZipFile("stubs/server/kklauncher/theme/super_p/Neon.zip")) {
            Files.copy(zip.getInputStream(zip.getEntry("wallpaper.png")), new File(neon, "wallpaper.png").toPath());
        }
        KKStoreTabHostActivity store = openStore(home());
        ThemeDataBeans installed = (ThemeDataBeans) ((ThemeFragment) FragmentHelper.getCurrentFragment(store, store.viewPager))
                .installedView.themeList.get(0);

        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class,
                new Intent(store, ThemePreviewActivity.class).putExtra("theme_data", installed)).setup().get();
        idle();
        assertEquals("Neon", preview.binding.themeTitle.getText().toString());
        assertEquals(View.VISIBLE, preview.binding.applyButton.getVisibility());
        assertTrue(preview.binding.wallpaperImage.getDrawable() != null);

        // Applying keeps the theme where the home reads it and sets the theme's wallpaper.
        preview.binding.applyButton.performClick();
        idle();
        assertEquals("Neon", LauncherUtils.getThemeFileName(preview));
        assertEquals("com.welrovan.theme.Neon", PreferenceManager.getDefaultSharedPreferences(preview)
                .getString("pref_theme_package_name", ""));
        assertTrue(shadowOf(WallpaperManager.getInstance(preview)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
    }

    @Test
    public void afterApplyingBackClosesTheApplyDialogThenLeavesTheDownloadScreen() throws Exception {
        KKStoreTabHostActivity store = openStore(home());
        ThemeFragment themes = (ThemeFragment) FragmentHelper.getCurrentFragment(store, store.viewPager);
        tap(themes.onlineView.recyclerView, names(themes.onlineView.themes).indexOf("Neon"));
        ThemeDownloadActivity download = Robolectric.buildActivity(ThemeDownloadActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        download.binding.downloadButton.performClick();
        for (int i = 0; i < 100 && download.binding.downloadButton.state != 2; i++) idle();
        download.binding.downloadButton.performClick();
        idle();

        // Back first closes the apply dialog, then leaves the screen.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        idle();
        assertTrue(!dialog.isShowing());
        download.onBackPressed();
        assertTrue(download.isFinishing());
    }

    @Test
    public void aThemeWithOneWallpaperKeepsItsPreview() throws Exception {
        File neon = new File(KKStoreTabHostActivity.getThemePlayDir(), "Neon");
        neon.mkdirs();
        new File(neon, "wallpaper.png").createNewFile();
        IconPackUtils.savePicPreviews(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.getThemePlayDir(), "Neon");
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals(1, prefs.getInt("picPreURL_size", 0));
        assertEquals(new File(neon, "wallpaper.png").getAbsolutePath(), prefs.getString("picPreURL_0", null));
    }
}
