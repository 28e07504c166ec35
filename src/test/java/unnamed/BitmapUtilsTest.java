package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    @Test
    public void processIconBitmapCropsTheTransparentMarginAway() {
        Bitmap icon = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int y = 3; y < 7; y++) {
            for (int x = 3; x < 7; x++) {
                icon.setPixel(x, y, Color.RED);
            }
        }
        Bitmap out = BitmapUtils.processIconBitmap(icon);
        assertEquals(10, out.getWidth());
        assertEquals(Color.RED, out.getPixel(0, 0));
        assertEquals(Color.RED, out.getPixel(9, 9));
    }

    @Test
    public void processIconBitmapLeavesFullAndEmptyIconsAlone() {
        Bitmap full = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        full.eraseColor(Color.BLUE);
        assertNull(BitmapUtils.processIconBitmap(full));
        assertNull(BitmapUtils.processIconBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }
}
