package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPathsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aWallpaperIsCroppedToTheScreenAndSet() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap wide = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        PointF size = new PointF(100, 200);

        Bitmap scaled = WallpaperPaths.scaleBitmap(wide, size);
        WallpaperPaths.applyWallpaper(context, scaled, size);

        assertEquals(100, scaled.getWidth());
        assertEquals(200, scaled.getHeight());
        Bitmap set = Shadows.shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(200, set.getHeight());
        assertEquals(Color.BLUE, set.getPixel(50, 100));
    }

    @Test
    public void theLocalListAndTheOnlineConfigComeFromTheWallpaperFolder() throws Exception {
        WallpaperPaths.setBasePath(folder.getRoot().getPath() + "/");
        File thumbs = folder.newFolder("thumb");
        new File(thumbs, "b.png").createNewFile();
        new File(thumbs, "a.png").createNewFile();
        new File(thumbs, "notes.txt").createNewFile();
        WallpaperPaths.saveConfig("{\"wallpapers\":[{\"name\":\"Sea\",\"url\":\"http://127.0.0.1/w/sea.jpg\",\"prime\":1}]}");

        assertEquals(List.of(new File(thumbs, "a.png").getPath(), new File(thumbs, "b.png").getPath()), WallpaperPaths.getLocalWallpapers());
        assertTrue(new File(WallpaperPaths.playDir + "wallpaper_cfg").isFile());
        List<WallpaperItem> online = WallpaperPaths.parseWallpapers("{\"wallpapers\":[{\"name\":\"Sea\",\"url\":\"u\",\"prime\":1}]}");
        assertEquals("Sea", online.get(0).title);
        assertEquals("u", online.get(0).thumbnailUrl);
        assertTrue(online.get(0).isPrime);
        assertTrue(WallpaperPaths.parseWallpapers("not json").isEmpty());
    }

    @Test
    public void aBitmapOfTheScreensSizeIsKept() {
        Bitmap exact = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        assertSame(exact, WallpaperPaths.scaleBitmap(exact, new PointF(10, 20)));
    }
}
