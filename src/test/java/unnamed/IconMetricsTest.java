package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class IconMetricsTest {
    @Test
    public void findsTheVisibleBoxAndShrinksFullSquares() {
        IconMetrics metrics = IconMetrics.getInstance(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        assertNull(metrics.getIconBounds(bitmap)[0]);
        for (int x = 5; x < 15; x++) {
            for (int y = 8; y < 28; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        assertEquals(new Rect(5, 8, 15, 28), metrics.findBounds(bitmap)[0]);

        assertEquals((float) Math.sqrt(Math.PI / 4), metrics.getScale(new ColorDrawable(Color.BLUE)), 0.01f);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(Color.BLUE);
        // A circle fills just its share of the square and keeps its size.
        assertEquals(1f, metrics.getScale(circle), 0.01f);
    }
}
