package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import org.robolectric.shadows.ShadowDialog;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FragmentHelper;
import unnamed.TaskRunner2;
import unnamed.ThemeFragment;

/** The theme store, opened as the program opens it: its themes tab lists the online and the installed themes. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    @Before
    public void setUp() {
        LocalServer.start();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    static void idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            TaskRunner2.EXECUTOR.submit(() -> { }).get(5, TimeUnit.SECONDS);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
        KKStoreTabHostActivity.startWithTab(RuntimeEnvironment.getApplication(), "THEME", false);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, opened).setup().get();
        idle();

        ThemeFragment themes = (ThemeFragment) FragmentHelper.getCurrentFragment(store, store.viewPager);
        // The online tab lists what is not downloaded yet; the installed tab what is.
        assertEquals(List.of("Ocean"), names(themes.onlineView.themes));
        assertEquals(List.of("Neon"), names(themes.installedView.themeList));

        // A tap on it asks to apply it; applying tells the launcher and keeps the choice.
        themes.installedView.themeRecyclerView.measure(720, 1280);
        themes.installedView.themeRecyclerView.layout(0, 0, 720, 1280);
        themes.installedView.themeRecyclerView.getChildAt(0).performClick();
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
        KKStoreTabHostActivity.startWithTab(RuntimeEnvironment.getApplication(), "THEME", false);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idle();
        ThemeFragment themes = (ThemeFragment) FragmentHelper.getCurrentFragment(store, store.viewPager);
        ThemeDataBeans ocean = themes.onlineView.themes.get(names(themes.onlineView.themes).indexOf("Ocean"));

        themes.onlineView.onThemeClick(themes.onlineView.themes.indexOf(ocean), ocean);
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals("com.welrovan.lib.theme.ACTION_SHOW_PRIME", next.getAction());
        assertEquals(null, shadowOf(store).getNextStartedActivity());
    }
}
