package com.welrovan.lib.theme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;

import com.gardera.launcher.model.data.ItemInfoWithIcon;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;

import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FragmentHelper;
import unnamed.LauncherUtils;
import unnamed.ThemeApplyTracker;
import unnamed.ThemeFragment;

/**
 * A theme applied from the store draws the home's icons of the apps it holds no image for on its
 * icon back, cut by its mask, under its upon (the filter's iconback, iconmask and iconupon).
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeIconBackTest {
    @Before
    public void setUp() {
        LocalServer.start();
        // The process's tracker keeps the theme an earlier test applied: none is applied yet.
        ThemeApplyTracker.appliedTheme.setValue(null);
    }

    @After
    public void tearDown() {
        LocalServer.stop();
        ThemeStoreTest.deleteAll(new File(KKStoreTabHostActivity.getThemePlayDir()));
        LauncherUtils.themePackageName = "";
    }

    @Test
    public void anAppTheThemeDoesNotNameIsDrawnOnItsBackUnderItsMaskAndUpon() throws Exception {
        Launcher home = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        HomeScreenFixture.installWhileRunning(HomeScreenFixture.APP);
        Bitmap plain = icon(home);

        // Neon was downloaded before: the served zip (its backs, mask and upon too) is unpacked in
        // the store's play folder. Neon names no image for the notes app.
        File neon = new File(KKStoreTabHostActivity.getThemePlayDir(), "Neon");
        neon.mkdirs();
        try (ZipFile zip = new ZipFile("stubs/server/kklauncher/theme/super_p/Neon.zip")) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                Files.copy(zip.getInputStream(entry), new File(neon, entry.getName()).toPath());
            }
        }
        KKStoreTabHostActivity.startWithTab(RuntimeEnvironment.getApplication(), "THEME", false);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ThemeStoreTest.idle();
        ThemeFragment themes = (ThemeFragment) FragmentHelper.getCurrentFragment(store, store.viewPager);
        themes.installedView.themeRecyclerView.measure(720, 1280);
        themes.installedView.themeRecyclerView.layout(0, 0, 720, 1280);
        themes.installedView.themeRecyclerView.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ThemeStoreTest.idle();
        HomeScreenFixture.idle();

        // Robolectric's bitmaps record what is drawn on them: the notes icon is now the theme's back,
        // then the app's icon cut by the mask, then the upon over them.
        String plainDrawn = shadowOf(plain).getDescription();
        String drawn = shadowOf(icon(home)).getDescription();
        assertFalse(plainDrawn, plainDrawn.contains("/Neon/"));
        int back = drawn.indexOf("/Neon/iconback.png");
        int mask = drawn.indexOf("/Neon/iconmask.png");
        int upon = drawn.indexOf("/Neon/iconupon.png");
        assertTrue(drawn, back >= 0 && back < mask && mask < upon);
    }

    private static Bitmap icon(Launcher home) {
        return ((ItemInfoWithIcon) HomeScreenFixture.findIcon(home).getTag()).bitmapInfo.bitmap;
    }
}
