package rounded.corners.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import rounded.corners.roundcorner.util.Prefs;

/**
 * Draws the rounded screen corners: one small overlay window per corner, added through the
 * WindowManager, with the radius, colour, style and corners stored in Prefs. One instance per
 * process, on the application context, so MainActivity, CornerStyleActivity and RadiusCornerService
 * share the views.
 */
public class CornerManager {
    public static final int TOP_LEFT = 0;
    public static final int TOP_RIGHT = 1;
    public static final int BOTTOM_LEFT = 2;
    public static final int BOTTOM_RIGHT = 3;

    private static CornerManager instance;

    private final Context context;
    private final WindowManager windowManager;
    private final CornerView[] corners = new CornerView[4];
    private boolean enabled;
    private int style;

    private CornerManager(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.style = Prefs.getStyle(context);
    }

    public static synchronized CornerManager getInstance(Context context) {
        // A process has one application context; a new one (another Application) gets a new instance.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new CornerManager(app);
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Shows the corners the settings select; calling it again while shown changes nothing. */
    public void enable() {
        enabled = true;
        update(true, true, true);
    }

    /** Removes every corner window. */
    public void disable() {
        enabled = false;
        for (int i = 0; i < corners.length; i++) {
            removeCorner(i);
        }
    }

    /** Draws the corners in the given style (the index CornerStyleActivity stores). */
    public void setStyle(int style) {
        this.style = style;
        for (CornerView corner : corners) {
            if (corner != null) {
                corner.setStyle(style);
            }
        }
    }

    /**
     * Applies the stored settings to the shown corners: which corners are shown, their radius,
     * their colour. Does nothing while the corners are disabled.
     */
    public void update(boolean cornersChanged, boolean radiusChanged, boolean colorChanged) {
        if (!enabled) {
            return;
        }
        boolean[] selected = Prefs.getSelectedCorners(context);
        int size = radiusPx();
        int color = Prefs.getColor(context);
        for (int i = 0; i < corners.length; i++) {
            if (!selected[i] || size <= 0) {
                removeCorner(i);
                continue;
            }
            CornerView corner = corners[i];
            if (corner == null) {
                corner = new CornerView(context, i);
                corner.setStyle(style);
                corner.setColor(color);
                try {
                    windowManager.addView(corner, layoutParams(i, size));
                    corners[i] = corner;
                } catch (RuntimeException e) {
                    // No overlay permission (BadTokenException, SecurityException): nothing drawn.
                    e.printStackTrace();
                }
                continue;
            }
            if (colorChanged) {
                corner.setColor(color);
            }
            if (radiusChanged) {
                windowManager.updateViewLayout(corner, layoutParams(i, size));
            }
        }
    }

    private void removeCorner(int index) {
        CornerView corner = corners[index];
        if (corner != null) {
            corners[index] = null;
            try {
                windowManager.removeView(corner);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private int radiusPx() {
        return Math.round(Prefs.getRadius(context) * context.getResources().getDisplayMetrics().density);
    }

    private static WindowManager.LayoutParams layoutParams(int corner, int size) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        int vertical = corner == TOP_LEFT || corner == TOP_RIGHT ? Gravity.TOP : Gravity.BOTTOM;
        int horizontal = corner == TOP_LEFT || corner == BOTTOM_LEFT ? Gravity.LEFT : Gravity.RIGHT;
        lp.gravity = vertical | horizontal;
        lp.setTitle("RoundCorner" + corner);
        return lp;
    }

    /**
     * One corner: the part of its square outside the rounded curve, filled with the colour. Style 0
     * is a circular arc; each next style flattens the curve a little more (a superellipse).
     */
    static final class CornerView extends View {
        final int corner;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Path path = new Path();
        int style;

        CornerView(Context context, int corner) {
            super(context);
            this.corner = corner;
            paint.setStyle(Paint.Style.FILL);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        void setStyle(int style) {
            this.style = Math.max(0, style);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            if (w <= 0 || h <= 0) {
                return;
            }
            double n = 2 + style * 0.25;
            // The curve of the top left corner from (0, h) to (w, 0); the others mirror it.
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(0, h);
            int steps = 32;
            for (int i = 0; i <= steps; i++) {
                double t = (Math.PI / 2) * i / steps;
                double x = Math.pow(Math.cos(t), 2 / n);
                double y = Math.pow(Math.sin(t), 2 / n);
                path.lineTo((float) (w - w * x), (float) (h - h * y));
            }
            path.close();
            canvas.save();
            canvas.scale(corner == TOP_RIGHT || corner == BOTTOM_RIGHT ? -1 : 1,
                    corner == BOTTOM_LEFT || corner == BOTTOM_RIGHT ? -1 : 1, w / 2, h / 2);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }
}
