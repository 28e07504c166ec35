package com.evmeria.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sp.launcher.R;

import java.time.Duration;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WallpaperItem;

/** The 3D wallpaper store: its config lists the wallpapers; a tap previews one, whose layers are downloaded. */
@RunWith(RobolectricTestRunner.class)
public class Wallpaper3dStoreTest {
    @Before
    public void setUp() {
        LocalServer.start();
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    @Test
    public void aStoreWallpaperOpensItsPreviewWithItsLayers() throws Exception {
        wallpaper3dStoreMain store = Robolectric.buildActivity(wallpaper3dStoreMain.class).setup().get();
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> !store.wallpapers.isEmpty());
        assertEquals("Geometry", ((WallpaperItem) store.wallpapers.get(0)).name);

        store.recyclerView.measure(720, 1280);
        store.recyclerView.layout(0, 0, 720, 1280);
        store.recyclerView.getChildAt(0).findViewById(R.id.wallpaper_layer).performClick();
        Intent opened = shadowOf(store).getNextStartedActivity();
        assertEquals(Wallpaper3dPreview.class.getName(), opened.getComponent().getClassName());

        Wallpaper3dPreview preview = Robolectric.buildActivity(Wallpaper3dPreview.class, opened).setup().get();
        com.sp.launcher.HomeScreenFixture.idleUntil(() -> !preview.picUrls.isEmpty());
        assertEquals(2, preview.picUrls.size());
        assertTrue(preview.picUrls.get(0).toString().endsWith("Geometry/1.png"));
    }

    @Test
    public void aBuiltInWallpaperWithNoPreviewUrlOpensItsPreview() {
        WallpaperItem item = new WallpaperItem();
        item.type = 1001;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Wallpaper3dPreview.class).putExtra("WallpaperBean", item);
        Wallpaper3dPreview preview = Robolectric.buildActivity(Wallpaper3dPreview.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, preview.previewImage.getVisibility());
    }
}
