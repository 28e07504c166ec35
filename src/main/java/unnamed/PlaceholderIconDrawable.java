package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/** Stands for an icon not loaded yet: a light grey disc. */
public class PlaceholderIconDrawable extends BitmapIconDrawable {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlaceholderIconDrawable(BitmapInfo info, Context context) {
        super(info.bitmap, 0, false);
        fill.setColor(Color.argb(0x66, 0xDD, 0xDD, 0xDD));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, fill);
    }
}
