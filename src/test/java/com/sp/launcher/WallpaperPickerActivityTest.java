package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.lib.theme.WallpaperStoreTest;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.RecommendSectionController;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPickerActivityTest {
    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The colour a drawable draws in its middle. */
    private static int colour(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 10, 10);
        drawable.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(5, 5);
    }

    /** The picker as the launcher's edit mode or the system opens it. */
    private static WallpaperPickerActivity openPicker() {
        return Robolectric.buildActivity(WallpaperPickerActivity.class, new Intent(Intent.ACTION_SET_WALLPAPER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), WallpaperPickerActivity.class))).setup().get();
    }

    /** A tap on the pick tile; the system answers with the picture, which the cropper opens and sets; back in the picker. */
    private static void pickAndCrop(WallpaperPickerActivity picker, File picture) throws Exception {
        picker.findViewById(R.id.wallpaper_pick_tile).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(WallpaperCropperActivity.class.getName(), crop.intent.getComponent().getClassName());
        WallpaperCropperActivity cropper = WallpaperStoreTest.applyCrop(crop.intent);
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void aPickedPictureIsCroppedSetKeptAndShownOnTheHome() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File picture = WallpaperStoreTest.greenPicture();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();

        // The built-in wallpapers' tiles, the first of them selected and shown.
        WallpaperPickerActivity picker = openPicker();
        int builtIn = RecommendSectionController.imageResIds.size();
        assertTrue(builtIn > 0);
        assertEquals(builtIn, picker.wallpapersView.getChildCount());
        assertSame(picker.wallpapersView.getChildAt(0), picker.selectedTile);
        assertNotNull(picker.previewView.getDrawable());
        // A tap on another tile selects it and shows it.
        picker.wallpapersView.getChildAt(1).performClick();
        assertTrue(picker.wallpapersView.getChildAt(1).isSelected());
        assertTrue(!picker.wallpapersView.getChildAt(0).isSelected());
        assertEquals(colour(app.getDrawable((Integer) RecommendSectionController.imageResIds.get(1))), colour(picker.previewView.getDrawable()));

        // A picture picked and cropped is set.
        pickAndCrop(picker, picture);
        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        assertEquals(Color.GREEN, set.getPixel(set.getWidth() / 2, set.getHeight() / 2));

        // In the picker the picture is a tile of its own, first and selected.
        assertEquals(builtIn + 1, picker.wallpapersView.getChildCount());
        assertSame(picker.wallpapersView.getChildAt(0), picker.selectedTile);
        assertEquals(Color.GREEN, colour(picker.previewView.getDrawable()));

        // The home shows the new wallpaper (blurred behind the drawer's search panel).
        AppsSearchView search = WallpaperStoreTest.openDrawerSearch(launcher);
        Bitmap shown = Bitmap.createBitmap(search.getWidth(), search.getHeight(), Bitmap.Config.ARGB_8888);
        search.draw(new android.graphics.Canvas(shown));
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.green(pixel) > Color.red(pixel) && Color.green(pixel) > Color.blue(pixel));
    }

    @Test
    public void aBuiltInTileTappedThenSetBecomesTheWallpaper() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenFixture.idle();
        WallpaperPickerActivity picker = openPicker();
        picker.wallpapersView.getChildAt(2).performClick();

        // The control labelled "Set wallpaper" sets the built-in shown, and the picker closes.
        java.util.ArrayList<View> set = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(set, picker.getString(R.string.set_wallpaper_title), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, set.size());
        assertTrue(set.get(0).performClick());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(colour(app.getDrawable((Integer) RecommendSectionController.imageResIds.get(2))), wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aLongPressedSavedTileIsDeletedFromTheActionMode() throws Exception {
        Robolectric.buildActivity(Launcher.class).setup();
        HomeScreenFixture.idle();
        WallpaperPickerActivity picker = openPicker();
        int builtIn = picker.wallpapersView.getChildCount();
        pickAndCrop(picker, WallpaperStoreTest.greenPicture());
        View saved = picker.wallpapersView.getChildAt(0);
        String[] files = picker.getFilesDir().list();

        // A long press checks the saved tile and opens the delete mode; its delete item removes the
        // tile and the saved picture's files, and a built-in wallpaper is shown.
        assertTrue(saved.performLongClick());
        assertTrue(((CheckableFrameLayout) saved).isChecked());
        assertNotNull(picker.actionMode);
        View delete = picker.getWindow().getDecorView().findViewById(R.id.menu_delete);
        assertTrue(delete.performClick());
        assertNull(picker.actionMode);
        assertEquals(builtIn, picker.wallpapersView.getChildCount());
        assertEquals(files.length - 2, picker.getFilesDir().list().length);
        assertSame(picker.wallpapersView.getChildAt(0), picker.selectedTile);
        // Gone for good: the picker opened again has no saved tile.
        assertEquals(builtIn, openPicker().wallpapersView.getChildCount());
    }

    @Test
    public void thumbnailHasTheAskedSizeAndNoImageGivesNone() {
        Bitmap thumb = WallpaperPickerActivity.createThumbnail(new Point(16, 16), null, null, png(40, 20), null, 0, 0, false);
        assertNotNull(thumb);
        assertEquals(16, thumb.getWidth());
        assertEquals(16, thumb.getHeight());
        Bitmap rotated = WallpaperPickerActivity.createThumbnail(new Point(10, 30), null, null, png(40, 20), null, 0, 90, true);
        assertEquals(10, rotated.getWidth());
        assertEquals(30, rotated.getHeight());
        assertNull(WallpaperPickerActivity.createThumbnail(new Point(16, 16), null, null, null, null, 0, 0, false));
    }
}
