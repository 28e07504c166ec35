package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.gardera.launcher.blur.BlurWallpaperProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;

import unnamed.WallpaperItem;
import unnamed.WallpaperOnlineView;
import unnamed.WallpaperPaths;
import unnamed.WallpaperTabFragment;

/**
 * Wallpapers in the store: a picture picked on the device, or one of the online list the config
 * server answers, is cropped, set, kept and blurred for the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPickedPictureIsCroppedSetAndKeptAndTheOpenGridShowsItsTile() throws Exception {
        File picture = greenPicture();
        com.sp.launcher.Launcher launcher = Robolectric.buildActivity(com.sp.launcher.Launcher.class).setup().get();
        com.sp.launcher.HomeScreenFixture.idle();
        KKStoreTabHostActivity store = openStore(launcher);
        // The local wallpapers' tab, then its first cell, which asks the system for a picture.
        androidx.recyclerview.widget.RecyclerView cells = localCells(store);
        int tiles = cells.getChildCount();
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // The system picker answers with the picture; the store opens its cropper on it.
        shadowOf(store).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperCropperActivity.class.getName(), crop.getComponent().getClassName());
        WallpaperCropperActivity cropper = applyCrop(crop);

        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        assertEquals(Color.GREEN, set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The picture is kept among the local wallpapers, and the drawer's blurred copy is made from it.
        assertTrue(new File(WallpaperPaths.getLocalWallpapers().get(0)).getName().startsWith("picked_"));
        assertNotNull(BlurWallpaperProvider.getInstance(app).wallpaperBitmap);

        // The cropper's result reaches the store and the system tells of the new wallpaper: the grid, still open, shows its tile.
        wallpaperChanged(store, crop, cropper, cells);
        assertEquals(tiles + 1, cells.getChildCount());
        Object tag = ((unnamed.WallpaperViewHolder2) cells.findViewHolderForAdapterPosition(1)).iconView.getTag();
        assertTrue(String.valueOf(tag), String.valueOf(tag).startsWith("picked_"));
    }

    @Test
    public void aKeptWallpaperTappedAndAppliedAgainIsSetAndNotKeptTwice() throws Exception {
        KKStoreTabHostActivity store = openStoreWithAKeptWallpaper();
        androidx.recyclerview.widget.RecyclerView cells = localCells(store);
        int tiles = cells.getChildCount();

        // Its tile tapped opens the cropper on kept.jpg; apply sets it, and the open grid keeps its count.
        cells.findViewHolderForAdapterPosition(keptPosition()).itemView.performClick();
        Intent crop = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals("kept.jpg", crop.getData().getLastPathSegment());
        wallpaperChanged(store, crop, applyCrop(crop), cells);
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(tiles, cells.getChildCount());
    }

    @Test
    public void aKeptWallpaperLongPressedAndDeletedLeavesTheFolderAndTheGrid() throws Exception {
        KKStoreTabHostActivity store = openStoreWithAKeptWallpaper();
        androidx.recyclerview.widget.RecyclerView cells = localCells(store);
        int tiles = cells.getChildCount();

        // Its tile long-pressed, then Delete: the file and the tile are gone.
        assertTrue(cells.findViewHolderForAdapterPosition(keptPosition()).itemView.performLongClick());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!new File(WallpaperPaths.wallpaperDir, "kept.jpg").exists() && !new File(WallpaperPaths.wallpaperDir, "thumb/kept.png").exists());
        cells.measure(720, 1280);
        cells.layout(0, 0, 720, 1280);
        assertEquals(tiles - 1, cells.getChildCount());
    }

    /** The home started with a wallpaper kept earlier ("kept"), as the cropper keeps one, and the store opened on it. */
    private static KKStoreTabHostActivity openStoreWithAKeptWallpaper() throws Exception {
        com.sp.launcher.Launcher launcher = Robolectric.buildActivity(com.sp.launcher.Launcher.class).setup().get();
        com.sp.launcher.HomeScreenFixture.idle();
        WallpaperCropperActivity.saveLocal(android.graphics.BitmapFactory.decodeFile(greenPicture().getPath()), "kept");
        return openStore(launcher);
    }

    /** The kept wallpaper's tile: after the pick cell, in the folder's order. */
    private static int keptPosition() {
        return 1 + WallpaperPaths.getLocalWallpapers().indexOf(new File(WallpaperPaths.wallpaperDir, "thumb/kept.png").getPath());
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }


    @Test
    public void anOnlineWallpaperPickedInTheStoreIsSetAndTheDrawerShowsItBlurred() throws Exception {
        LocalServer.start();
        com.sp.launcher.Launcher launcher = Robolectric.buildActivity(com.sp.launcher.Launcher.class).setup().get();
        com.sp.launcher.HomeScreenFixture.idle();
        KKStoreTabHostActivity store = openStore(launcher);
        // Its online page lists the wallpapers of the config the server answers, with their thumbnails.
        WallpaperOnlineView page = ((WallpaperTabFragment) unnamed.FragmentHelper.getCurrentFragment(store, store.viewPager)).localPage;
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> !page.items.isEmpty());
        android.widget.GridView grid = page.binding.gridView;
        grid.measure(720, 1280);
        grid.layout(0, 0, 720, 1280);
        assertEquals(2, grid.getChildCount());
        BlurWallpaperProvider blur = BlurWallpaperProvider.getInstance(app);
        for (String name : new String[]{"Sunset", "Sea"}) {
            int position = 0;
            while (!name.equals(((WallpaperItem) grid.getChildAt(position).getTag()).title)) position++;
            android.widget.ImageView cell = (android.widget.ImageView) grid.getChildAt(position);
            com.sp.launcher.HomeScreenFixture.idleUntil(() -> cell.getDrawable() != null);
            assertNotNull(cell.getDrawable());

            // A tap opens the cropper on it, which downloads the picture; "apply" sets it.
            grid.performItemClick(cell, position, position);
            Intent crop = shadowOf(store).getNextStartedActivityForResult().intent;
            WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class, crop).setup().get();
            com.sp.launcher.HomeScreenFixture.idleUntil(() -> cropper.cropView.getDrawable() != null);
            Bitmap blurredBefore = blur.wallpaperBitmap;
            cropper.findViewById(com.sp.launcher.R.id.wallpaper_cropper_apply).performClick();
            com.sp.launcher.HomeScreenFixture.idleUntil(() -> cropper.isFinishing() && blur.wallpaperBitmap != blurredBefore);
            // The cropper closes on its own, with no failure shown.
            assertTrue(name, cropper.isFinishing());
            assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            int colour = name.equals("Sea") ? Color.BLUE : Color.RED;
            Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
            assertEquals(colour, set.getPixel(set.getWidth() / 2, set.getHeight() / 2));

            // The drawer's search panel shows the new wallpaper, blurred, behind it.
            com.sp.launcher.AppsSearchView search = openDrawerSearch(launcher);
            Bitmap shown = Bitmap.createBitmap(search.getWidth(), search.getHeight(), Bitmap.Config.ARGB_8888);
            search.draw(new android.graphics.Canvas(shown));
            int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            assertTrue(name, colour == Color.BLUE ? Color.blue(pixel) > Color.red(pixel) : Color.red(pixel) > Color.blue(pixel));
            launcher.exitSearch();
        }
    }

    /** A green picture in the cache, as the system's picker hands one back. */
    public static File greenPicture() throws java.io.IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        Bitmap green = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** The store's local wallpapers' tab tapped: its grid, laid out. */
    private static androidx.recyclerview.widget.RecyclerView localCells(KKStoreTabHostActivity store) {
        shadowOf(Looper.getMainLooper()).idle();
        WallpaperTabFragment tab = (WallpaperTabFragment) unnamed.FragmentHelper.getCurrentFragment(store, store.viewPager);
        tab.themeTabs.getChildAt(1).performClick();
        androidx.recyclerview.widget.RecyclerView cells = tab.wallpaperView.recyclerView;
        cells.measure(720, 1280);
        cells.layout(0, 0, 720, 1280);
        return cells;
    }

    /** The cropper's result reaches the store and the system tells of the new wallpaper: the open grid, laid out again. */
    private void wallpaperChanged(KKStoreTabHostActivity store, Intent crop, WallpaperCropperActivity cropper, androidx.recyclerview.widget.RecyclerView cells) {
        shadowOf(store).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        cells.measure(720, 1280);
        cells.layout(0, 0, 720, 1280);
    }

    /** The home's overview: its Wallpapers button opens the store on its wallpaper tab. */
    static KKStoreTabHostActivity openStore(com.sp.launcher.Launcher launcher) {
        launcher.workspace.performLongClick();
        launcher.findViewById(com.sp.launcher.R.id.wallpaper_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.sp.launcher.Launcher.clickDelay));
        return Robolectric.buildActivity(KKStoreTabHostActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** The cropper a pick opened on its picture, its apply tapped, once it has set the wallpaper and finished. */
    public static WallpaperCropperActivity applyCrop(Intent crop) throws Exception {
        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class, crop).setup().get();
        cropper.findViewById(com.sp.launcher.R.id.wallpaper_cropper_apply).performClick();
        com.sp.launcher.HomeScreenFixture.idleUntil(cropper::isFinishing);
        return cropper;
    }

    /** The drawer's search panel, opened as the drawer's search button does, laid out on the screen. */
    public static com.sp.launcher.AppsSearchView openDrawerSearch(com.sp.launcher.Launcher launcher) throws Exception {
        launcher.startIntent(null, Intent.parseUri(launcher.getPackageName() + "://kk_launcher_custompageview/", 0), null);
        launcher.appsCustomizeTabHost.tabBar.performClick();
        com.sp.launcher.AppsSearchView search = launcher.dragLayer.findViewById(com.sp.launcher.R.id.apps_search_view);
        search.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        search.layout(0, 0, 320, 470);
        return search;
    }
}
