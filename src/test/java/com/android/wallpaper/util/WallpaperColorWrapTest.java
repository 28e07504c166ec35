package com.android.wallpaper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WallpaperColorWrapTest {

    @Test
    public void theColoursOfASetWallpaperComeFromItsPixels() throws Exception {
        Bitmap red = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setBitmap(red);

        Bitmap set = Shadows.shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        WallpaperColorWrap colors = WallpaperColorWrap.fromDrawable(
                new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), set));

        assertEquals(Color.RED, colors.primary | 0xFF000000);
        assertEquals(colors, WallpaperColorWrap.fromDrawable(
                new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), red)));
    }
}
