package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a 3D (parallax) wallpaper: its layers back to front, each scaled to cover the screen with
 * a margin, and shifted by the phone's tilt; the front layer moves most. sensitivityX/Y (0..1)
 * scale the shift on each axis.
 */
public final class PreviewRenderer {
    /** The share of the screen a layer may move at full tilt and sensitivity 1. */
    public static final float MAX_SHIFT = 0.08f;

    public float sensitivityX = 0.5f;
    public float sensitivityY = 0.5f;
    public final ArrayList<Bitmap> layers = new ArrayList<>();
    /** The tilt, each axis in -1..1. */
    public float tiltX;
    public float tiltY;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    /** Loads the layers from these files (back first); unreadable files are skipped. */
    public void setLayers(List<String> paths) {
        release();
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                layers.add(bitmap);
            }
        }
    }

    public void setTilt(float x, float y) {
        tiltX = Math.max(-1f, Math.min(1f, x));
        tiltY = Math.max(-1f, Math.min(1f, y));
    }

    public void draw(Canvas canvas, int width, int height) {
        int count = layers.size();
        for (int i = 0; i < count; i++) {
            Bitmap layer = layers.get(i);
            float depth = (i + 1) / (float) count;
            float marginX = width * MAX_SHIFT;
            float marginY = height * MAX_SHIFT;
            // Each layer covers the screen plus the margin it may move by.
            float scale = Math.max((width + 2 * marginX) / layer.getWidth(), (height + 2 * marginY) / layer.getHeight());
            float dx = (width - layer.getWidth() * scale) / 2 - tiltX * sensitivityX * marginX * depth;
            float dy = (height - layer.getHeight() * scale) / 2 + tiltY * sensitivityY * marginY * depth;
            matrix.setScale(scale, scale);
            matrix.postTranslate(dx, dy);
            canvas.drawBitmap(layer, matrix, paint);
        }
    }

    public void release() {
        for (Bitmap bitmap : layers) {
            bitmap.recycle();
        }
        layers.clear();
    }
}
