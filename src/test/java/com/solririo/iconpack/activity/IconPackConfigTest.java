package com.solririo.iconpack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solririo.iconpack.util.IconPackBean;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

/** Icon packs: the list comes from the icon-pack config server; a pack is previewed and applied, and the home takes it. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class IconPackConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        LocalServer.stop();
        // Applying caches the theme's package for the process; the next test starts with none.
        unnamed.LauncherUtils.themePackageName = "";
    }

    private static IconPackConfigActivity openList() throws Exception {
        IconPackConfigActivity list = Robolectric.buildActivity(IconPackConfigActivity.class).setup().get();
        // The config arrives on a background thread: wait for its packs or the failure's toast.
        for (int i = 0; i < 400 && list.iconPacks.isEmpty() && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private IconPackConfigPreviewActivity preview(IconPackConfigActivity list, int position) {
        list.getBinding().recyclerView.measure(720, 1280);
        list.getBinding().recyclerView.layout(0, 0, 720, 1280);
        list.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(IconPackConfigPreviewActivity.class, opened).setup().get();
    }

    @Test
    public void thePacksOfTheConfigArePreviewedAndApplied() throws Exception {
        LocalServer.start();
        org.robolectric.android.controller.ActivityController<com.sp.launcher.Launcher> home =
                Robolectric.buildActivity(com.sp.launcher.Launcher.class).setup();
        com.sp.launcher.HomeScreenFixture.idle();
        com.sp.launcher.HomeScreenFixture.installWhileRunning(com.sp.launcher.HomeScreenFixture.APP);
        assertTrue(homeIconCorner(home.get()) != android.graphics.Color.MAGENTA);
        home.pause();
        IconPackConfigActivity list = openList();
        List<String> names = new ArrayList<>();
        for (IconPackBean pack : list.iconPacks) names.add(pack.getName());
        // Packs made for a newer config version are left out.
        assertEquals(List.of("Neon", "Candy"), names);
        // The screen shows its title and each pack by name, over its sample icons drawn with the pack.
        assertEquals("Icon packs", list.getBinding().titleView.getText().toString());
        list.getBinding().recyclerView.measure(720, 1280);
        list.getBinding().recyclerView.layout(0, 0, 720, 1280);
        for (int position = 0; position < 2; position++) {
            unnamed.GridViewHolder row = (unnamed.GridViewHolder) list.getBinding().recyclerView.findViewHolderForAdapterPosition(position);
            assertEquals(names.get(position), row.name.getText().toString());
            assertTrue(row.name.isShown());
        }
        unnamed.GridViewHolder neonRow = (unnamed.GridViewHolder) list.getBinding().recyclerView.findViewHolderForAdapterPosition(0);
        for (int i = 0; i < 400 && neonRow.imageViews[7].getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each cell is one of the screen's sample backs drawn with the pack: a circle's and a square's differ.
        android.graphics.Bitmap circle = ((android.graphics.drawable.BitmapDrawable) neonRow.imageViews[0].getDrawable()).getBitmap();
        android.graphics.Bitmap square = ((android.graphics.drawable.BitmapDrawable) neonRow.imageViews[1].getDrawable()).getBitmap();
        assertTrue(!circle.sameAs(square));

        IconPackConfigPreviewActivity neon = preview(list, 0);
        assertEquals("Neon", neon.iconPack.getName());
        // The pack (served as a zip) is fetched into the preview's folder.
        for (int i = 0; i < 400 && !neon.previewFile.isDirectory(); i++) Thread.sleep(50);
        assertTrue(neon.previewFile.isDirectory());
        neon.applyBtn.performClick();
        Intent applied = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.iconpack.config.ACTION", applied.getAction());
        assertTrue(PrefsHelper.getInstance(app).getString("icon_pack_config_pref", "icon_pack", "").contains("\"Neon\""));
        assertTrue(neon.isFinishing());

        // Back on the home, its icons are drawn with the pack: over the pack's (magenta) back.
        shadowOf(Looper.getMainLooper()).idle();
        home.resume();
        com.sp.launcher.HomeScreenFixture.idle();
        assertEquals(android.graphics.Color.MAGENTA, homeIconCorner(home.get()));
    }

    @Test
    public void anInstalledPackAppliedAfterAServedOneTakesTheHome() throws Exception {
        LocalServer.start();
        installIconPack();
        org.robolectric.android.controller.ActivityController<com.sp.launcher.Launcher> home =
                Robolectric.buildActivity(com.sp.launcher.Launcher.class).setup().windowFocusChanged(true);
        com.sp.launcher.HomeScreenFixture.idle();
        com.sp.launcher.HomeScreenFixture.installWhileRunning(com.sp.launcher.HomeScreenFixture.APP);
        // The served Neon pack is applied: the home's icons take its (magenta) back.
        home.pause();
        IconPackConfigPreviewActivity neon = preview(openList(), 0);
        for (int i = 0; i < 400 && !neon.previewFile.isDirectory(); i++) Thread.sleep(50);
        neon.applyBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.resume();
        com.sp.launcher.HomeScreenFixture.idle();
        assertEquals(android.graphics.Color.MAGENTA, homeIconCorner(home.get()));

        // Then the installed pack, from the store's IconPack tab: Apply.
        com.welrovan.lib.theme.KKStoreTabHostActivity store = com.welrovan.lib.theme.ThemeStoreTest.openStore(home.get());
        unnamed.ThemeFragment themes = (unnamed.ThemeFragment) unnamed.FragmentHelper.getCurrentFragment(store, store.viewPager);
        themes.tabs.getChildAt(2).performClick();
        com.welrovan.lib.theme.ThemeStoreTest.idle();
        com.welrovan.lib.theme.ThemeStoreTest.tap(themes.iconPackView.recyclerView, 0);
        android.widget.ListView options = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(0), 0, 0);
        com.sp.launcher.HomeScreenFixture.idle();
        // The home's icon is the installed pack's (green) image, no longer drawn over by Neon's.
        assertEquals(android.graphics.Color.GREEN, homeIconCorner(home.get()));
    }

    /** Installs the icon-pack app of src/test/iconpack (packed by aapt, as the build packs the launcher): its filter draws the notes app green. */
    private void installIconPack() throws Exception {
        java.io.File apk = new java.io.File("target/iconpack.apk");
        new ProcessBuilder("aapt", "package", "-f", "-M", "src/test/iconpack/AndroidManifest.xml", "-S", "src/test/iconpack/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start().waitFor();
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.example.iconpack";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        android.content.ComponentName main = new android.content.ComponentName(info.packageName, info.packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, new android.content.IntentFilter("org.adw.launcher.THEMES"));
    }

    private static int homeIconCorner(com.sp.launcher.Launcher launcher) {
        return ((com.gardera.launcher.model.data.ItemInfoWithIcon) com.sp.launcher.HomeScreenFixture.findIcon(launcher).getTag())
                .bitmapInfo.bitmap.getPixel(1, 1);
    }

    @Test
    public void aPremiumPackOpensTheUpgradeScreenInsteadOfApplying() throws Exception {
        LocalServer.start();
        IconPackConfigPreviewActivity candy = preview(openList(), 1);
        candy.applyBtn.performClick();
        assertEquals("PrimeActivity", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("", PrefsHelper.getInstance(app).getString("icon_pack_config_pref", "icon_pack", ""));
    }

    @Test
    public void withoutTheServerTheListSaysNetworkError() throws Exception {
        LocalServer.stop();
        IconPackConfigActivity list = openList();
        assertTrue(list.iconPacks.isEmpty());
        assertEquals(View.GONE, list.getBinding().progressView.getVisibility());
        assertEquals(list.getString(com.sp.launcher.R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
