package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import com.sp.launcher.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The outline icons are reshaped to (IconShapeLoadTask, IconRenderer, BitmapUtils.applyShape):
 * one of the icon shape setting's masks (drawable shape_N, option key "shapeN"), else a rounded
 * square whose corner radius is a fraction of the size. DEFAULT is the launcher's rounded square;
 * FALLBACK_MASK, a circle, is for icons the default outline must not cut.
 */
public final class ShapeStyle {

    public static final ShapeStyle DEFAULT = new ShapeStyle(null, 0.25f);
    public static final ShapeStyle FALLBACK_MASK = new ShapeStyle(null, 0.5f);

    /** The masks of the shape options "shape1".."shape15", in that order. */
    private static final int[] MASKS = {R.drawable.shape_1, R.drawable.shape_2, R.drawable.shape_3, R.drawable.shape_4,
            R.drawable.shape_5, R.drawable.shape_6, R.drawable.shape_7, R.drawable.shape_8, R.drawable.shape_9,
            R.drawable.shape_10, R.drawable.shape_11, R.drawable.shape_12, R.drawable.shape_13, R.drawable.shape_14,
            R.drawable.shape_15};

    /** The mask whose opaque part is the shape, or null for the rounded square. */
    public final Drawable mask;
    /** Corner radius of the rounded square, as a fraction of the size (0.5: a circle). */
    public final float corner;

    public ShapeStyle(Drawable mask, float corner) {
        this.mask = mask;
        this.corner = corner;
    }

    /**
     * The shape chosen in the icon shape setting: the first "shapeN" key saved under
     * "theme_icon_shape", else the first name saved there; DEFAULT when none is saved.
     */
    public static ShapeStyle fromPrefs(Context context) {
        String saved = PreferenceManager.getDefaultSharedPreferences(context).getString("theme_icon_shape", "");
        Matcher matcher = Pattern.compile("shape(\\d+)").matcher(saved == null ? "" : saved);
        if (matcher.find()) {
            int n = Integer.parseInt(matcher.group(1));
            if (n >= 1 && n <= MASKS.length) {
                return new ShapeStyle(context.getResources().getDrawable(MASKS[n - 1], null), DEFAULT.corner);
            }
        }
        // A named option ("circle", "heart", ...) cuts to its own drawable, shape_<name>.
        String name = saved == null ? "" : saved.split(",")[0].trim();
        // Two options show a drawable of another name (IconShapeSection): cut to the one they show.
        name = name.equals("round_square") ? "lightcorner" : name.equals("square_small_corner") ? "square_corner" : name;
        int id = name.isEmpty() ? 0 : context.getResources().getIdentifier("shape_" + name, "drawable", context.getPackageName());
        if (id != 0) {
            return new ShapeStyle(context.getResources().getDrawable(id, null), DEFAULT.corner);
        }
        return DEFAULT;
    }

    /** Fills this shape, size × size at the canvas origin, with paint. */
    public void fill(Canvas canvas, int size, Paint paint) {
        if (mask != null) {
            Bitmap layer = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas layerCanvas = new Canvas(layer);
            layerCanvas.drawRect(0, 0, size, size, paint);
            cut(layerCanvas, size);
            canvas.drawBitmap(layer, 0, 0, null);
            layer.recycle();
        } else {
            canvas.drawPath(path(size), paint);
        }
    }

    /** Keeps of what the canvas (size × size) holds only the part inside this shape. */
    public void cut(Canvas canvas, int size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The shape is drawn into a whole-size mask: DST_IN clears only where it draws, so a path
        // drawn straight onto the canvas would leave the corners outside it as they were.
        Bitmap maskBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        if (mask != null) {
            mask.setBounds(0, 0, size, size);
            mask.draw(new Canvas(maskBitmap));
        } else {
            new Canvas(maskBitmap).drawPath(path(size), new Paint(Paint.ANTI_ALIAS_FLAG));
        }
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        maskBitmap.recycle();
    }

    Path path(int size) {
        Path path = new Path();
        float r = corner * size;
        path.addRoundRect(new RectF(0, 0, size, size), r, r, Path.Direction.CW);
        return path;
    }
}
