package com.sp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.WallpaperContext;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPickerActivityTest {
    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void saveImage(String name) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        for (String file : new String[]{name, name + "_thumb"}) {
            try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), file))) {
                out.write(png(40, 20));
            }
        }
        ContentValues row = new ContentValues();
        row.put("image", name);
        row.put("image_thumbnail", name + "_thumb");
        new WallpaperContext(app).dbHelper.getWritableDatabase().insert("saved_wallpaper_images", null, row);
    }

    @Test
    public void savedImagesBecomeTilesAndTheFirstIsSelected() throws Exception {
        saveImage("one");
        saveImage("two");
        ActivityController<WallpaperPickerActivity> controller =
                Robolectric.buildActivity(WallpaperPickerActivity.class).setup();
        WallpaperPickerActivity activity = controller.get();
        assertEquals(2, activity.wallpapersView.getChildCount());
        assertSame(activity.wallpapersView.getChildAt(0), activity.selectedTile);
        assertTrue(activity.selectedTile.isSelected());
        assertTrue(activity.wallpapersView.getChildAt(0) instanceof CheckableFrameLayout);

        // Tapping another tile moves the selection; removing the selected one falls back to the first.
        activity.wallpapersView.getChildAt(1).performClick();
        android.view.View second = activity.selectedTile;
        assertFalse(activity.wallpapersView.getChildAt(0).isSelected());
        activity.wallpapersView.removeView(second);
        activity.refreshTiles();
        assertSame(activity.wallpapersView.getChildAt(0), activity.selectedTile);
        controller.destroy();
    }

    @Test
    public void emptyPickerHasNoSelection() {
        WallpaperPickerActivity activity = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        assertEquals(0, activity.wallpapersView.getChildCount());
        assertNull(activity.selectedTile);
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
