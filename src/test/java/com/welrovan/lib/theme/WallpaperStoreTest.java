package com.welrovan.lib.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.gardera.launcher.blur.BlurWallpaperProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WallpaperPaths;

/** Wallpapers in the store: a picture picked on the device is cropped, set, kept and blurred for the drawer. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPickedPictureIsCroppedAndSetAsTheWallpaper() throws Exception {
        File picture = new File(app.getCacheDir(), "beach.png");
        Bitmap green = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        KKStoreTabHostActivity.startWithTab(app, "WALLPAPER", false);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The system picker answers with the picture; the store opens its cropper on it.
        store.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperCropperActivity.class.getName(), crop.getComponent().getClassName());
        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class, crop).setup().get();
        cropper.findViewById(com.sp.launcher.R.id.wallpaper_cropper_apply).performClick();
        for (int i = 0; i < 100 && !cropper.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        assertEquals(Color.GREEN, set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The picture is kept among the local wallpapers, and the drawer's blurred copy is made from it.
        assertTrue(WallpaperPaths.getLocalWallpapers().get(0).startsWith("picked_"));
        assertNotNull(BlurWallpaperProvider.getInstance(app).wallpaperBitmap);
    }
}
